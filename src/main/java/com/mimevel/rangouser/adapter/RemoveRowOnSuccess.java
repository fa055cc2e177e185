package com.mimevel.rangouser.adapter;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevel.rangouser.models.DeleteBookingModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a row's delete, cancel or withdraw request: once the server reports "Success",
 * the item's row is dropped from the adapter's list (the one passed in, not a copy).
 */
class RemoveRowOnSuccess implements Callback<DeleteBookingModel> {
    private final RecyclerView.Adapter<?> adapter;
    private final List<?> list;
    private final Object item;

    RemoveRowOnSuccess(RecyclerView.Adapter<?> adapter, List<?> list, Object item) {
        this.adapter = adapter;
        this.list = list;
        this.item = item;
    }

    @Override
    public void onResponse(Call<DeleteBookingModel> call, Response<DeleteBookingModel> response) {
        if (response.isSuccessful()) {
            try {
                Log.e("responce", "onResponse: " + response.body().getStatus());
                if (response.body().getStatus().equals("Success")) {
                    // Looked up again, since rows above may have gone meanwhile.
                    int index = list.indexOf(item);
                    if (index > -1) {
                        list.remove(index);
                        adapter.notifyItemRemoved(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<DeleteBookingModel> call, Throwable t) {
        Log.e("responce", "onResponse: error");
    }
}
