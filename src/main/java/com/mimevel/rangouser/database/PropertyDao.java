/*
 * Declares Property table access: batch insert, clear, paged read, count and full read.
 */
package com.mimevel.rangouser.database;

import java.util.List;

public interface PropertyDao {
    void insertall(Property... property);

    void nukeTable();

    List<Property> loadPage(int limit, int offset);

    int getCount();

    List<Property> getProperty();

}
