package com.mimevel.rangouser.database;

import androidx.room.Entity;

/**
 * One row of the Property table (see AppDatabase_Impl).
 */
@Entity
public class Property extends CatalogueRow {

    public Property(String id, String masterCatId, String catName, String status, String dateTime) {
        super(id, masterCatId, catName, status, dateTime);
    }
}
