/*
 * Declares the Room queries on the Jobs table: read all rows, insert rows and replace on key
 * conflict, filter by status with a row limit, delete every row, and count the rows.
 */
package com.mimevel.rangouser.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface JobDao {

    @Query("SELECT * FROM Jobs")
    List<Jobs> getJobs();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertall(Jobs... jobs);

    /**
     * Returns at most limit rows; a negative limit means no limit.
     */
    @Query("SELECT * FROM Jobs WHERE status=:status LIMIT :limit")
    List<Jobs> loadByStatus(int status, int limit);

    @Query("DELETE FROM Jobs")
    void nukeTable();

    @Query("SELECT count(*) FROM Jobs")
    int getCount();


}
