package app.co.ezclean;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import app.co.ezclean.AboutUs.AboutUsFragment;
import app.co.ezclean.BookClener.BookCleaner;
import app.co.ezclean.BookClener.BookCleanerObject;
import app.co.ezclean.BookClener.CustomerDetailsFragment;
import app.co.ezclean.CleaningService.PickSerivceFragment;
import app.co.ezclean.HomeScreen.HomeFragment;
import app.co.ezclean.Interface.UpdateScreen;
import app.co.ezclean.NotificationScreen.NotificationFragment;

import com.google.firebase.FirebaseApp;

public class MainActivity extends AppCompatActivity implements UpdateScreen{
    Button bookacleaning,btn_callus;
    public static UpdateScreen updateScreeninterface;
    private TextView mTextMessage;

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean status=false;

            switch (item.getItemId()) {
                case R.id.navigation_home:
                    changeFragment(new HomeFragment(), "homefragment");
                    status=true;
                    break;

                case R.id.navigation_notifications:
                    changeFragment(new NotificationFragment(), "notificationfragment");
                    status=true;
                    break;
            }
            return status;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        updateScreeninterface=this;
        FirebaseApp.initializeApp(this);
        changeFragment(new HomeFragment(), "homefragment");
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

    }

    public void changeFragment(Fragment fragment, String addtoBackstack) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            boolean fragmentPopped = fragmentManager.popBackStackImmediate(addtoBackstack, 0);
            FragmentTransaction ftx = fragmentManager.beginTransaction();
            if (!fragmentPopped && fragmentManager.findFragmentByTag(addtoBackstack) == null) {
                ftx.addToBackStack(addtoBackstack);
            } else {
                Log.e("MainActivity", "Error in creating fragment");
            }
            ftx.replace(R.id.content, fragment,addtoBackstack);
            ftx.commit();
        }
    }

    @Override
    public void updatedPickServiceFragment() {
        changeFragment(new PickSerivceFragment(),"pickupfragment");
    }

    @Override
    public void updateAboutusFragment() {
        changeFragment(new AboutUsFragment(),"aboutusfragment");
    }

    @Override
    public void updateCustomerDetails(BookCleanerObject bookCleanerObject) {
        Fragment fragment=new CustomerDetailsFragment();
        Bundle   args = new Bundle();
        args.putSerializable("bookCleanerObject",bookCleanerObject);
        fragment.setArguments(args);
        changeFragment(fragment,"customerfragment");
    }

    @Override
    public void updateBookCleanerFragment(int serviceid) {
        Fragment fragment=new BookCleaner();
        Bundle   args = new Bundle();
        args.putInt("serviceid",serviceid);
        fragment.setArguments(args);
        changeFragment(fragment,"bookcleanfragment");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateScreeninterface == this) {
            updateScreeninterface = null;
        }
    }


}
