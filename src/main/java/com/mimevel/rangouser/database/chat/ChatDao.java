package com.mimevel.rangouser.database.chat;

import androidx.room.Dao;

/**
 * Access to the ChatModel table. No screen reads or writes chat rows locally (chat history comes
 * from the server), so it has no queries.
 */
@Dao
public interface ChatDao {
}
