package com.mimevel.rangouser.database.chat;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for the ChatModel table. Every read and write goes through the RoomDatabase
 * passed to the constructor.
 */
public final class ChatDao_Impl implements ChatDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter insertionAdapterOfChatModel;

    public ChatDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfChatModel = new EntityInsertionAdapter<ChatModel>(db) {
            public String createQuery() {
                // nullif stores an id of 0 as NULL, so a new row gets the next autoincrement key.
                return "INSERT OR ABORT INTO `ChatModel`(`id`,`userName`,`vendorName`,`chat`,`bookingId`,`mode`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, ChatModel value) {
                // Bind positions follow the column list above. Null strings are bound as SQL NULL.
                stmt.bindLong(1, value.getId());

                if (value.getUserName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserName());
                }

                if (value.getVendorName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getVendorName());
                }

                if (value.getChat() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getChat());
                }

                if (value.getBookingId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBookingId());
                }

                if (value.getMode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMode());
                }
            }
        };
    }

    @Override
    public void insert(ChatModel... chats) {
        // The whole batch runs in one transaction, so a failing row rolls back every row of the
        // call.
        db.beginTransaction();
        try {
            insertionAdapterOfChatModel.insert(chats);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<ChatModel> getByBooking(String bookingId) {
        final String _sql = "SELECT * FROM ChatModel WHERE bookingId = ? ORDER BY id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (bookingId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookingId);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
            final int _cursorIndexOfVendorName = _cursor.getColumnIndexOrThrow("vendorName");
            final int _cursorIndexOfChat = _cursor.getColumnIndexOrThrow("chat");
            final int _cursorIndexOfBookingId = _cursor.getColumnIndexOrThrow("bookingId");
            final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
            final List<ChatModel> _result = new ArrayList<ChatModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ChatModel _item;
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                final String _tmpVendorName;
                _tmpVendorName = _cursor.getString(_cursorIndexOfVendorName);
                final String _tmpChat;
                _tmpChat = _cursor.getString(_cursorIndexOfChat);
                final String _tmpBookingId;
                _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
                final String _tmpMode;
                _tmpMode = _cursor.getString(_cursorIndexOfMode);
                _item = new ChatModel(_tmpUserName,_tmpVendorName,_tmpChat,_tmpBookingId,_tmpMode);
                // id is not a constructor argument, so it is set after the object is built.
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
