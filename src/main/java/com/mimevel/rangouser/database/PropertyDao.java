package com.mimevel.rangouser.database;

import java.util.List;

public interface PropertyDao {
    void insertall(Property... property);

    void nukeTable();

    /**
     * The first argument is the row limit and the second is the row offset.
     */
    List<Property> loadUserById(int pagenumber, int start);

    int getCount();

    List<Property> getProperty();

}
