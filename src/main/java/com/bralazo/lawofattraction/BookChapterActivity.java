/*
 * Shows one book, passed as a Serializable Book under "BOOK_TAG". The Room query for that book's
 * chapters fills both the chapters field and the adapter's titles. A tap on a row renders that
 * chapter's HTML content into txtContent. The dictionary button takes the current selection of
 * txtContent and opens a DictionaryFragment dialog with it.
 */
package com.bralazo.lawofattraction;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bralazo.lawofattraction.db.Book;
import com.bralazo.lawofattraction.db.BookChapter;
import com.bralazo.lawofattraction.di.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * One book: its chapters in order above, the chosen chapter's text below. The text can be
 * selected, and the dictionary button looks up the selection.
 */
public class BookChapterActivity extends AppCompatActivity {

    private MyViewModel viewModel;
    /**
     * Starts empty so the click listener has a list to index before the query delivers. The
     * observer then replaces it with Room's list.
     */
    private List<BookChapter> chapters = new ArrayList<>();
    private TitleAdapter adapter = new TitleAdapter(new TitleAdapter.OnItemClick() {
        @Override
        public void onItemClick(int position) {
            txtContent.setText(Html.fromHtml(chapters.get(position).getContent()));
        }
    });
    private TextView txtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_chapter);
        Book book = (Book) getIntent().getSerializableExtra("BOOK_TAG");
        setTitle(book.getTitle());
        txtContent = findViewById(R.id.txtContent);

        RecyclerView recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);

        viewModel = ViewModelProviders.of(this, new ViewModelFactory((MyApp) getApplication())).get(MyViewModel.class);
        // The activity is the lifecycle owner, so updates stop once it is destroyed. Each emission
        // replaces the whole chapter list and all titles together, so a tapped position indexes
        // the same list its row came from.
        viewModel.database.bookDAO().getBookChapters(book.getId()).observe(this, new Observer<List<BookChapter>>() {
            @Override
            public void onChanged(List<BookChapter> bookChapters) {
                chapters = bookChapters;
                List<String> titles = new ArrayList<>();
                for (BookChapter chapter : chapters) {
                    titles.add(chapter.getTitle());
                }
                adapter.setTitles(titles);
            }
        });

        findViewById(R.id.btnDictionary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection bounds are -1 when there is no selection, and they come in either
                // order when text is selected backwards. The clamped min and max turn a 12..5
                // selection into 5..12, and no selection into the empty range 0..0.
                int start = Math.max(0, Math.min(txtContent.getSelectionStart(), txtContent.getSelectionEnd()));
                int end = Math.max(start, Math.max(txtContent.getSelectionStart(), txtContent.getSelectionEnd()));
                String query = txtContent.getText().subSequence(start, end).toString();
                DictionaryFragment.newInstance(query).show(getSupportFragmentManager(), "DICT_DIALOG");
            }
        });
        // The banner goes into advLayout through the view model's contentManager, like on the
        // other screens.
        viewModel.contentManager.loadBanner(findViewById(R.id.advLayout));
    }
}
