package com.mimevel.rangouser.database.chat;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the ChatModel table (see AppDatabase_Impl): a chat message kept for a booking. id is
 * the local autoincrement key. Only the table's columns: nothing reads or writes its rows.
 */
@Entity
public class ChatModel {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "userName")
    private String userName;

    @ColumnInfo(name = "vendorName")
    private String vendorName;

    @ColumnInfo(name = "chat")
    private String chat;

    @ColumnInfo(name = "bookingId")
    private String bookingId;

    @ColumnInfo(name = "mode")
    private String mode;
}
