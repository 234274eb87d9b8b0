/*
 * Home screen: it inflates activity_home and sends its two buttons through MainActivity's static
 * updateScreeninterface, the booking button to the service picker and the about-us button to the
 * about-us screen. The fragment switches no screens itself; whoever implements that interface
 * does.
 */
package app.co.ezclean.HomeScreen;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.co.ezclean.MainActivity;
import app.co.ezclean.R;

public class HomeFragment extends Fragment {

    /**
     * Package-private and reassigned on each onCreateView, so it holds the most recently inflated
     * view.
     */
    View rootview;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.activity_home, container, false);
        rootview.findViewById(R.id.bookacleaning).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static callback may be unset; the click then does nothing rather than
                // throwing.
                if (MainActivity.updateScreeninterface != null) {
                    MainActivity.updateScreeninterface.updatedPickServiceFragment();
                }
            }
        });
        rootview.findViewById(R.id.btn_aboutus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.updateScreeninterface != null) {
                    MainActivity.updateScreeninterface.updateAboutusFragment();
                }
            }
        });
        return rootview;
    }
}
