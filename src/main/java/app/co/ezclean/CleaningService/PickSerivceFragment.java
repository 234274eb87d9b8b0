/*
 * Fetches the list of cleaning services from the API when the view is created and shows them in a
 * vertical RecyclerView through PickServiceAdapter. The progress bar stays visible until the
 * request completes, then is hidden whether the call succeeded or failed, and failures show a
 * toast.
 */
package app.co.ezclean.CleaningService;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.co.ezclean.R;
import app.co.ezclean.Retrofit.ApiClient;
import app.co.ezclean.Retrofit.ApiInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PickSerivceFragment extends Fragment {

    View rootview;
    PickServiceAdapter pickserviceAdapter;
    /**
     * Starts empty and is replaced, not appended to, by the server's list on a successful
     * response.
     */
    ArrayList<PickServiceModel.DataBean> pickServiceModels = new ArrayList<>();
    ApiInterface apiService;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    ImageView iv_back;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.activity_pick_serivce, container, false);
        // init issues a new request each time the view is created, for example when returning from
        // the back stack.
        init();
        return rootview;
    }

    public void init() {
        apiService = ApiClient.getClient().create(ApiInterface.class);
        progressBar = (ProgressBar) rootview.findViewById(R.id.progressBar);
        iv_back = (ImageView) rootview.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        recyclerView = (RecyclerView) rootview.findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        // enqueue runs the request in the background; Retrofit on Android delivers the callbacks
        // on the main thread, so views can be updated directly.
        Call<PickServiceModel> call = apiService.getListOfServices();
        call.enqueue(new Callback<PickServiceModel>() {
            @Override
            public void onResponse(Call<PickServiceModel> call, Response<PickServiceModel> response) {
                progressBar.setVisibility(View.GONE);
                if (response.body() != null && response.body().isSuccess()) {
                    // A new adapter is built for each successful response, wrapping the list
                    // returned by getData.
                    pickServiceModels = response.body().getData();
                    pickserviceAdapter = new PickServiceAdapter(getContext(), pickServiceModels);
                    recyclerView.setAdapter(pickserviceAdapter);
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), "Please try again after sometime ! ", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<PickServiceModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Please try again after sometime ! ", Toast.LENGTH_LONG).show();
                }
            }
        });


    }

}
