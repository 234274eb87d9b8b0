/*
 * Screen-switch requests that fragments send up; two of them carry data, a service id or the
 * booking so far.
 */
package app.co.ezclean.Interface;

import app.co.ezclean.BookClener.BookCleanerObject;

public interface UpdateScreen {
    void updatedPickServiceFragment();

    void updateAboutusFragment();

    void updateCustomerDetails(BookCleanerObject bookCleanerObject);

    void updateBookCleanerFragment(int serviceid);
}
