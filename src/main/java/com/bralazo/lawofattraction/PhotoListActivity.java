/*
 * Shows the photo quotes from the content API as a two-column grid, each thumbnail loaded by Ion.
 * The request runs on an I/O thread and its list arrives on the main thread, where it replaces
 * pictures and redraws the grid. A failure only shows a toast and leaves the grid as it was. A tap
 * copies the current list into the static ContentManager.pictures and starts PhotoDetailActivity
 * with the tapped index under "pos", so that list is filled before the detail screen opens.
 */
package com.bralazo.lawofattraction;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bralazo.lawofattraction.di.ViewModelFactory;
import com.bralazo.lawofattraction.helper.ContentManager;
import com.bralazo.lawofattraction.helper.ServerAddress;
import com.bralazo.lawofattraction.repository.QuotePicture;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The photo quotes of the content API in a grid. A tap hands them all to the pager at that
 * photo; the favorites button opens the pager of the kept ones.
 */
public class PhotoListActivity extends AppCompatActivity {

    /**
     * Starts empty, so getItemCount is 0 until the request succeeds. The adapter reads this field
     * directly, so every replacement must be followed by notifyDataSetChanged.
     */
    private List<QuotePicture> pictures = new ArrayList<>();
    private final PhotoAdapter adapter = new PhotoAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_list);
        RecyclerView recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        recycleView.setAdapter(adapter);
        // The favorites screen is opened without extras.
        findViewById(R.id.btnFavorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PhotoListActivity.this, PhotoDetailFavActivity.class));
            }
        });

        MyViewModel viewModel = ViewModelProviders.of(this, new ViewModelFactory((MyApp) getApplication())).get(MyViewModel.class);
        viewModel.api.myApiInterface.getQuotePictures()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<QuotePicture>>() {
                    @Override
                    public void accept(List<QuotePicture> list) {
                        pictures = list;
                        // Needed because the adapter keeps no list of its own; without it the grid
                        // would keep the old item count.
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        Toast.makeText(PhotoListActivity.this, "Cannot load the photos", Toast.LENGTH_LONG).show();
                    }
                });
        viewModel.contentManager.loadBanner(findViewById(R.id.advLayout));
    }

    class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {

        @Override
        public int getItemCount() {
            return pictures.size();
        }

        @Override
        public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(PhotoHolder holder, final int position) {
            // The value of getQuotes is appended as the file name to the same images/photo/ path
            // that PhotoFragment uses.
            Ion.with(holder.imageView).load(ServerAddress.server() + "images/photo/" + pictures.get(position).getQuotes());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clear then addAll changes the contents of the static list rather than the
                    // list object, so holders of that reference see the new photos. The copy is
                    // taken on every tap, so the detail screen gets the list as it stands at that
                    // moment.
                    ContentManager.pictures.clear();
                    ContentManager.pictures.addAll(pictures);
                    Intent intent = new Intent(PhotoListActivity.this, PhotoDetailActivity.class);
                    intent.putExtra("pos", position);
                    startActivity(intent);
                }
            });
        }

        /**
         * Keeps the row's ImageView found once, so binding does not search the view tree each
         * time.
         */
        class PhotoHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            PhotoHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.imageView);
            }
        }
    }
}
