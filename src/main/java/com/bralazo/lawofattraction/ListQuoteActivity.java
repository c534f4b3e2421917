/*
 * Shows every row of the Quote table through the shared TitleAdapter. Each row is the quote, a
 * newline, then the author after a dash. Rows are numbered, but the click callback is empty, so a
 * tap does nothing. The whole row list is rebuilt each time the Room query emits.
 */
package com.bralazo.lawofattraction;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bralazo.lawofattraction.db.Quote;
import com.bralazo.lawofattraction.di.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

/** The quotes of loa.db, each with its author, above the banner. */
public class ListQuoteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law);
        final TitleAdapter adapter = new TitleAdapter(new TitleAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
            }
        });
        RecyclerView recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);

        MyViewModel viewModel = ViewModelProviders.of(this, new ViewModelFactory((MyApp) getApplication())).get(MyViewModel.class);
        viewModel.database.bookDAO().getAllQuotes().observe(this, new Observer<List<Quote>>() {
            @Override
            public void onChanged(List<Quote> quotes) {
                List<String> rows = new ArrayList<>();
                for (Quote quote : quotes) {
                    // Example: quote text Q with author A becomes "Q\n- A", drawn as two lines in
                    // one numbered row.
                    rows.add(quote.getQuote() + "\n- " + quote.getAuthor());
                }
                adapter.setTitles(rows);
            }
        });
        // The banner loads into advLayout through the view model's contentManager.
        viewModel.contentManager.loadBanner(findViewById(R.id.advLayout));
    }
}
