/*
 * Runs the chat screen for one booking: it loads past messages and sends new ones. The booking id
 * comes from the fragment arguments and goes into both the "GetChatData" load and the "UserChat"
 * send. inItView builds the list and adapter first, so a message can be shown before the history
 * arrives. It also opens the Room database and ties the send button's state to the text field. A
 * sent message is added to the adapter at once and removed again if the server does not confirm
 * it.
 */
package com.mimevel.rangouser.fragment.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.mimevel.rangouser.R;
import com.mimevel.rangouser.adapter.chat.CheatAdapter;
import com.mimevel.rangouser.api.ApiUtils;
import com.mimevel.rangouser.config.Config;
import com.mimevel.rangouser.database.AppDatabase;
import com.mimevel.rangouser.models.chat.GetMsgListModel;
import com.mimevel.rangouser.models.chat.SendMessageModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheatFragment extends Fragment {

    View view;
    AppDatabase db;
    private CircleImageView circleSend;
    private RelativeLayout senMsgLy;
    private EditText editMsg;
    private RecyclerView recycler;
    /**
     * Starts empty so the adapter has something to hold before the history loads; getChat later
     * points this field at the server's list.
     */
    List<GetMsgListModel.ChatDatum> list=new ArrayList<>();
    private CheatAdapter adapter;
    /**
     * Read once in onCreateView and passed unchanged to every load and send.
     */
    String bookingId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chat, container, false);
        // The arguments must hold "bookingId", as ChatListFragment sets them; with no arguments at
        // all this line throws.
        bookingId=getArguments().getString("bookingId");
        inItView();
        return view;
    }

    private void inItView() {
        circleSend=view.findViewById(R.id.circleSend);
        senMsgLy=view.findViewById(R.id.senMsgLy);
        editMsg=view.findViewById(R.id.editMsg);
        recycler=view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter exists before any request, so a message sent while the history is still
        // loading can be shown at once.
        adapter=new CheatAdapter(getActivity(),list);
        recycler.setAdapter(adapter);

        // This opens the Room database file "production"; allowMainThreadQueries lets its queries
        // run on the UI thread.
        db = Room.databaseBuilder(getActivity(),
                        AppDatabase.class, "production").allowMainThreadQueries()
                        .build();

        editMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text enables sending, even spaces only. For example, "  " turns
                // the button black and clickable, but the click handler trims it and sends
                // nothing.
                if(TextUtils.isEmpty(editable.toString())){
                    Log.e("responce", "afterTextChanged: "+editable.toString() );
                    circleSend.setImageResource(R.color.grey_600);
                    senMsgLy.setClickable(false);
                }
                else {
                    circleSend.setImageResource(R.color.black);
                    senMsgLy.setClickable(true);
                }
            }
        });
        // The button starts disabled because afterTextChanged fires only when the text changes,
        // not for the empty field at start.
        circleSend.setImageResource(R.color.grey_600);
        senMsgLy.setClickable(false);
        senMsgLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("responce", "afterTextChanged: "+editMsg.getText().toString() );

                // The check uses the trimmed text, but the message shown and sent keeps its
                // original spaces.
                if(!TextUtils.isEmpty(editMsg.getText().toString().trim())){
                    GetMsgListModel.ChatDatum chatDatum=new GetMsgListModel.ChatDatum();
                    chatDatum.setChat(editMsg.getText().toString());
                    // "Sender" marks the row as the user's own, and the same mode string is sent
                    // to the server.
                    chatDatum.setMode("Sender");
                    // The message is shown locally before the server answers. A failed send
                    // removes it again and tells the user.
                    adapter.add2(chatDatum);
                    recycler.scrollToPosition(adapter.getItemCount()-1);

                    // The text is read before setText("") clears the field. Clearing also fires
                    // afterTextChanged, which greys out the button again.
                    String msg=editMsg.getText().toString();
                    SendMsg(bookingId,msg,"Sender",chatDatum);
                    editMsg.setText("");
                }
            }
        });

        // The history load starts last, after the adapter and listeners are in place.
        getChat(bookingId);
    }

    /**
     * Loads every stored message for the booking and hands it to the adapter.
     */
    private void getChat(String bookingId) {

        Call<GetMsgListModel> call =
                ApiUtils.getAPIService().getChat("GetChatData",bookingId);
        call.enqueue(new Callback<GetMsgListModel>() {
            @Override
            public void onResponse(Call<GetMsgListModel> call, Response<GetMsgListModel> response) {
                if (response.isSuccessful()) {
                    try {
                        Log.e("onTokenRefresh", "onTokenRefresh: "+response.body().getChatData().size() );

                        list=response.body().getChatData();
                        // Reverses the server's order in place so its first entry ends up at the
                        // bottom. For example, [c, b, a] becomes [a, b, c], and the scroll below
                        // goes to index 2.
                        Collections.reverse(list);

                        adapter.addAll(list);
                        recycler.scrollToPosition(list.size()-1);


                    } catch (Exception e) {
                        // Errors here, such as a null body, are only printed, and the adapter
                        // keeps what it had.
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMsgListModel> call, Throwable t) {
                // A failed load is only logged; there is no toast and no retry.
                Log.e("responce", "onResponse: error");
            }
        });
    }

    /**
     * Posts one message with action "UserChat", the booking id, the mode and the user's mobile
     * number. Unless the server answers "Success", the shown message is removed and the user told.
     */
    private void SendMsg(String bookingId, String msg, String mode, final GetMsgListModel.ChatDatum shown) {

        Call<SendMessageModel> call =
                ApiUtils.getAPIService().sendMessage("UserChat",bookingId,msg,mode, Config.getMobNo());
        call.enqueue(new Callback<SendMessageModel>() {
            @Override
            public void onResponse(Call<SendMessageModel> call, Response<SendMessageModel> response) {
                // The checks run left to right, so getStatus is never called on a null body. An
                // HTTP 200 answer whose status is not exactly "Success" still rolls back.
                if (response.isSuccessful() && response.body() != null && "Success".equals(response.body().getStatus())) {
                    try {
                        Log.e("onTokenRefresh", "onTokenRefresh: "+response.body().getStatus() );
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } else {
                    // Removes the very object that was added on send, so other rows with the same
                    // text stay.
                    adapter.remove(shown);
                    Toast.makeText(view.getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SendMessageModel> call, Throwable t) {
                Log.e("responce", "onResponse: error");
                // A network failure rolls back the same way as a rejected send.
                adapter.remove(shown);
                Toast.makeText(view.getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
