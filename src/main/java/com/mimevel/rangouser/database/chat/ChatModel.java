package com.mimevel.rangouser.database.chat;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the ChatModel table (see AppDatabase_Impl): a chat message kept for a booking. id is
 * the local autoincrement key.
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

    public ChatModel(String userName, String vendorName, String chat, String bookingId, String mode) {
        this.userName = userName;
        this.vendorName = vendorName;
        this.chat = chat;
        this.bookingId = bookingId;
        this.mode = mode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
