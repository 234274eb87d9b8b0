/*
 * Holds only the success flag that the booking reply's JSON carries.
 */
package app.co.ezclean.BookClener;

public class BookClearModel {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
