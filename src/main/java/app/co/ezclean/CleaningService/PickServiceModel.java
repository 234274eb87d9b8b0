/*
 * Maps the service-list reply: a success flag plus a list of services, each with a numeric id, a
 * title and URLs for a background and an icon image.
 */
package app.co.ezclean.CleaningService;

import java.util.ArrayList;

public class PickServiceModel {

    private boolean success;
    private ArrayList<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        /**
         * Field names stay in snake case because the Gson converter matches fields to JSON keys by
         * name.
         */
        private String backgroundimage_url;
        private String iconimage_url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBackgroundimage_url() {
            return backgroundimage_url;
        }

        public String getIconimage_url() {
            return iconimage_url;
        }
    }
}
