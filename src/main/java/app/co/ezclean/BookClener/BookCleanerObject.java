package app.co.ezclean.BookClener;

import java.io.Serializable;

public class BookCleanerObject implements Serializable {
    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getNo_of_cleaners() {
        return no_of_cleaners;
    }

    public void setNo_of_cleaners(int no_of_cleaners) {
        this.no_of_cleaners = no_of_cleaners;
    }

    public int getNo_of_hours() {
        return no_of_hours;
    }

    public void setNo_of_hours(int no_of_hours) {
        this.no_of_hours = no_of_hours;
    }

    String gender;
    int no_of_cleaners;
    int no_of_hours;
    int service_id;
    String service_date_time;
    String customer_name;
    String customer_email;
    String customer_mobile_no;
    String customer_address;
    String cleaningmaterials;
    int booking_via;

    public String getService_date_time() {
        return service_date_time;
    }

    public void setService_date_time(String service_date_time) {
        this.service_date_time = service_date_time;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_email() {
        return customer_email;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    public String getCustomer_mobile_no() {
        return customer_mobile_no;
    }

    public void setCustomer_mobile_no(String customer_mobile_no) {
        this.customer_mobile_no = customer_mobile_no;
    }

    public String getCustomer_address() {
        return customer_address;
    }

    public void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }

    public String getCleaningmaterials() {
        return cleaningmaterials;
    }

    public void setCleaningmaterials(String cleaningmaterials) {
        this.cleaningmaterials = cleaningmaterials;
    }

    public int getBooking_via() {
        return booking_via;
    }

    public void setBooking_via(int booking_via) {
        this.booking_via = booking_via;
    }

    public String getSpecial_instructions() {
        return special_instructions;
    }

    public void setSpecial_instructions(String special_instructions) {
        this.special_instructions = special_instructions;
    }

    String special_instructions;
}
