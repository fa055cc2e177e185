package com.mimevel.rangouser.database;

import androidx.room.Entity;

/**
 * One row of the Servic table (see AppDatabase_Impl).
 */
@Entity
public class Servic extends CatalogueRow {

    public Servic(String id, String masterCatId, String catName, String status, String dateTime) {
        super(id, masterCatId, catName, status, dateTime);
    }
}
