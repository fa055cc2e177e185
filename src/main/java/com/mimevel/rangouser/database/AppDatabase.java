/*
 * Declares the Room database with four entity tables at schema version 3 and one DAO for each
 * entity; exportSchema makes Room write the schema out at build time.
 */
package com.mimevel.rangouser.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.mimevel.rangouser.database.chat.ChatDao;
import com.mimevel.rangouser.database.chat.ChatModel;

@Database(entities = {Servic.class, Jobs.class, Property.class, ChatModel.class} , exportSchema = true, version = 3)
public abstract class AppDatabase extends RoomDatabase {

    public abstract ServicDao servicDao();

    public abstract PropertyDao propertyDao();

    public abstract JobDao jobDao();

    public abstract ChatDao chatDao();

}
