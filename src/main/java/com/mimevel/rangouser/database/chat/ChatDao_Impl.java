package com.mimevel.rangouser.database.chat;

import androidx.room.RoomDatabase;

/**
 * Room data access for the ChatModel table. ChatDao has no queries, so there is nothing to run on
 * the database that AppDatabase_Impl hands in.
 */
public final class ChatDao_Impl implements ChatDao {

    public ChatDao_Impl(RoomDatabase db) {
    }
}
