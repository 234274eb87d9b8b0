/*
 * Binds each service entry from the API into a row showing its shortened title plus a background
 * image and an icon, both loaded with Picasso. Tapping a row forwards the service id to
 * MainActivity.updateScreeninterface, which handles the next screen.
 */
package app.co.ezclean.CleaningService;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.co.ezclean.MainActivity;
import app.co.ezclean.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class PickServiceAdapter extends RecyclerView.Adapter<PickServiceAdapter.MyViewHolder> {

    /**
     * Holds the list reference handed to the constructor, so later changes to that list show up
     * after the next notify or rebind.
     */
    private List<PickServiceModel.DataBean> servicesList;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_service_name;
        ImageView iv_service_;
        LinearLayout linear_pick_service;
        ImageView iv_img_background;

        public MyViewHolder(View view) {
            super(view);
            txt_service_name = (TextView) view.findViewById(R.id.txt_service_name);
            iv_service_ = (ImageView) view.findViewById(R.id.iv_service_);
            linear_pick_service = (LinearLayout) view.findViewById(R.id.linear_pick_service);
            iv_img_background = (ImageView) view.findViewById(R.id.iv_img_background);
        }


    }


    public PickServiceAdapter(Context context, List<PickServiceModel.DataBean> servicesList) {
        this.servicesList = servicesList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_pick_service_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final PickServiceModel.DataBean service = servicesList.get(position);

        // replace removes every case-sensitive occurrence of "Cleaning", so a title of "Home
        // Cleaning" is shown as "Home " with its trailing space kept.
        holder.txt_service_name.setText(service.getTitle().replace("Cleaning", ""));
        // Picasso loads both images asynchronously into the recycled views, so a row may briefly
        // show an earlier image until the new load finishes.
        Picasso.with(context).load(service.getBackgroundimage_url()).into(holder.iv_img_background);
        Picasso.with(context).load(service.getIconimage_url()).into(holder.iv_service_);

        // The listener is set again on each bind so a recycled holder always reports the item it
        // currently shows; service is final so the listener can capture it.
        holder.linear_pick_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // updateScreeninterface is a static field that may be unset; in that case the tap
                // does nothing.
                if (MainActivity.updateScreeninterface != null) {
                    MainActivity.updateScreeninterface.updateBookCleanerFragment(service.getId());
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the held list, which therefore must not be null.
        return servicesList.size();
    }
}
