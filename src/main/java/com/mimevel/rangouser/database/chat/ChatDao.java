package com.mimevel.rangouser.database.chat;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ChatDao {

    @Insert
    void insert(ChatModel... chats);

    /**
     * The messages of one booking in insertion order.
     */
    @Query("SELECT * FROM ChatModel WHERE bookingId = :bookingId ORDER BY id")
    List<ChatModel> getByBooking(String bookingId);

}
