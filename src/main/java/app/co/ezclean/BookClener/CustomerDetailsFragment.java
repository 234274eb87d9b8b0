/*
 * Collects the customer's contact details for a cleaning booking and submits the booking to the
 * server through Retrofit. onCreate reads the shared BookCleanerObject from the arguments before
 * onCreateView inflates the layout and runs init, which wires the views and handlers. When the
 * book button passes validation, the handler writes the form values into that same object and then
 * sends its fields, together with the Firebase token, as one request. Validation errors and the
 * server's outcome are all reported through displayDialog.
 */
package app.co.ezclean.BookClener;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.co.ezclean.Helper.FontChangeCrawler;
import app.co.ezclean.R;
import app.co.ezclean.Retrofit.ApiClient;
import app.co.ezclean.Retrofit.ApiInterface;
import app.co.ezclean.SSProgressBar;

import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerDetailsFragment extends Fragment {


    /**
     * The booking data comes through the arguments bundle, not constructor parameters, because the
     * framework recreates fragments with this no-argument constructor.
     */
    public CustomerDetailsFragment() {
        // Required empty public constructor
    }
    View rootview;
    ImageView iv_back;

    EditText et_name, et_mobile, et_address, et_email, et_special_instruction;

    RadioGroup rg;
    RadioButton rb_yes, rb_no;
    /**
     * cleaningmaterials holds "yes" or "no", written only by the radio group listener;
     * refreshedToken is sent as the last booking parameter.
     */
    String cleaningmaterials, refreshedToken;
    Button btn_book;
    /**
     * Deserialized from the arguments in onCreate and then filled in place by the book button
     * handler before it is sent.
     */
    BookCleanerObject bookCleanerObject;
    /**
     * Shared progress indicator from getInstance; it is shown before the request and hidden in
     * both callbacks, so every request path clears it.
     */
    SSProgressBar ssobj;
    ApiInterface apiService;
    ImageView iv_naviate;
    private ProgressBar progressBar;
    FontChangeCrawler fontChanger;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootview = inflater.inflate(R.layout.activity_customer_details, container, false);

        // init looks views up in rootview, so it must run after the inflate above.
        init();

        // The Firebase getToken call can return null if no token has been generated yet, in which
        // case null is sent with the booking.
        refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e("Token", "Refreshed token: " + refreshedToken);

        // The cast requires the layout root to be a ViewGroup; any other root type throws
        // ClassCastException here.
        fontChanger = new FontChangeCrawler(getContext().getAssets(), "fonts/proxima_regular.ttf");
        fontChanger.replaceFonts((ViewGroup) rootview);

        return rootview;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Requires the caller to supply an arguments bundle holding a serializable under
        // "bookCleanerObject"; a missing bundle throws NullPointerException, and a missing key
        // leaves the field null until the submit handler uses it.
        bookCleanerObject = (BookCleanerObject) getArguments().getSerializable("bookCleanerObject");
    }


    public void init() {
        apiService = ApiClient.getClient().create(ApiInterface.class);
        iv_back = (ImageView) rootview.findViewById(R.id.iv_back);
        ssobj = SSProgressBar.getInstance();

        et_name = (EditText) rootview.findViewById(R.id.et_name);
        et_mobile = (EditText) rootview.findViewById(R.id.et_mobile);
        et_address = (EditText) rootview.findViewById(R.id.et_address);
        // Back pops the fragment back stack, returning to the screen that added this fragment.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        et_email = (EditText) rootview.findViewById(R.id.et_email);
        et_special_instruction = (EditText) rootview.findViewById(R.id.et_special_instruction);

        rg = (RadioGroup) rootview.findViewById(R.id.rb_group);
        rb_no = (RadioButton) rootview.findViewById(R.id.rb_no);


        btn_book = (Button) rootview.findViewById(R.id.btn_book);

        // The listener is registered before rb_no.setChecked below, so that call fires it and sets
        // cleaningmaterials to "no"; otherwise the value would stay null unless the user tapped a
        // button.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                                          @Override
                                          public void onCheckedChanged(RadioGroup group, int checkedId) {

                                              switch (checkedId) {
                                                  case R.id.rb_no:
                                                      cleaningmaterials = "no";
                                                      break;
                                                  case R.id.rb_yes:
                                                      cleaningmaterials = "yes";
                                                      break;
                                              }
                                          }
                                      }
        );
        rb_no.setChecked(true);

        btn_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in order and only the first empty one is reported; the test
                // is an exact match with "", so input made only of spaces passes.
                if (et_name.getText().toString().equals("")) {
                    displayDialog("Name field is required!");
                } else if (et_mobile.getText().toString().equals("")) {
                    displayDialog("Mobile field is required!");
                } else if (et_address.getText().toString().equals("")) {
                    displayDialog("Address field is required!");
                } else if (et_special_instruction.getText().toString().equals("")) {
                    displayDialog("Special Instruction field is required!");
                } else {
                    ssobj.showProgress(getContext());

                    bookCleanerObject.setCustomer_name(et_name.getText().toString());
                    bookCleanerObject.setCustomer_mobile_no(et_mobile.getText().toString());
                    // Email is optional; when it is empty, customer_email keeps whatever value the
                    // object already held.
                    if (!et_email.getText().toString().equals("")) {
                        bookCleanerObject.setCustomer_email(et_email.getText().toString());
                    }
                    bookCleanerObject.setCustomer_address(et_address.getText().toString());
                    bookCleanerObject.setSpecial_instructions(et_special_instruction.getText().toString());
                    bookCleanerObject.setCleaningmaterials(cleaningmaterials);
                    // The booking is always marked with booking_via 2 from this screen.
                    bookCleanerObject.setBooking_via(2);
                    // Numeric fields are converted to strings; the argument order must match the
                    // parameter order of getClearBooked.
                    Call<BookClearModel> call = apiService.getClearBooked(bookCleanerObject.getService_id(), bookCleanerObject.getGender(), String.valueOf(bookCleanerObject.getNo_of_cleaners()), String.valueOf(bookCleanerObject.getNo_of_hours()), bookCleanerObject.getService_date_time(), bookCleanerObject.getCustomer_name(), bookCleanerObject.getCustomer_email(), bookCleanerObject.getCustomer_mobile_no(), bookCleanerObject.getCustomer_address(), bookCleanerObject.getCleaningmaterials(), String.valueOf(bookCleanerObject.getBooking_via()), bookCleanerObject.getSpecial_instructions(), refreshedToken);


                    call.enqueue(new Callback<BookClearModel>() {
                        @Override
                        public void onResponse(Call<BookClearModel> call, Response<BookClearModel> response) {
                            ssobj.hideProgress();
                            // A null body, which Retrofit returns for non-2xx responses, is
                            // treated like isSuccess false and gives the retry message.
                            if (response.body() != null && response.body().isSuccess()) {
                                displayDialog("Thank you for booking with us, we will call you shortly to confirm your booking.");
                            } else {
                                displayDialog("Please Try again after SomeTime !");
                            }
                        }

                        @Override
                        public void onFailure(Call<BookClearModel> call, Throwable t) {
                            ssobj.hideProgress();
                            displayDialog("Please Try again after SomeTime !");
                        }
                    });
                }

            }
        });
    }

    public void displayDialog(String msg) {
        // getContext is null once the fragment is detached, so a late network callback returns
        // silently instead of crashing on Dialog creation.
        if (getContext() == null) {
            return;
        }

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the OK button below closes the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.desing_notification);
        TextView txt_texxt = (TextView) dialog.findViewById(R.id.txt_texxt);
        txt_texxt.setText(msg);

        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The transparent window background lets the layout draw its own shape; the window is
        // stretched to full width and height.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.show();
    }
}
