package com.galririx.myapp.activity.myFragment.mobile;

import java.util.List;

/**
 * One page of the users this user invited: items on the page, itemCount in all, pageCount pages.
 */
public class myextensionMobile {
    List<listItem> items;
    int itemCount;
    int pageCount;

    public List<listItem> getItems() {
        return items;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * One invited user: id, name, registration date and the sum of that user's loans.
     */
    public static class listItem {
        int userId;
        String userName;
        String zcTime;
        float zje;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getZcTime() {
            return zcTime;
        }

        public float getZje() {
            return zje;
        }
    }
}
