package com.mimevel.rangouser.database;

import androidx.room.Entity;

/**
 * One row of the Jobs table (see AppDatabase_Impl).
 */
@Entity
public class Jobs extends CatalogueRow {

    public Jobs(String id, String masterCatId, String catName, String status, String dateTime) {
        super(id, masterCatId, catName, status, dateTime);
    }
}
