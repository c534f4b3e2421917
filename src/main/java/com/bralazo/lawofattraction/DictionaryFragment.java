/*
 * A dialog that looks up a word in one of several stored dictionaries, shows the fetched HTML
 * page, and can speak the query aloud. newInstance puts the query into the arguments, and onCreate
 * reads it back. onViewCreated fills the edit box, starts TextToSpeech and observes the stored
 * dictionary list to fill the spinner. Selecting a spinner item sets selectedDict and runs
 * search(), which appends the encoded query to that dictionary's url and loads the response into
 * the WebView; the search button and the keyboard search action first read the trimmed edit text
 * into query. On dismiss the selected dictionary is handed to the content manager and the speech
 * engine is shut down.
 */
package com.bralazo.lawofattraction;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bralazo.lawofattraction.di.ViewModelFactory;
import com.bralazo.lawofattraction.repository.Dict;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DictionaryFragment extends DialogFragment implements TextToSpeech.OnInitListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {


    @BindView(R.id.spinnerDict)
    Spinner spinnerDict;
    @BindView(R.id.btnSound)
    ImageButton btnSound;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.btnClode)
    Button btnClode;

    Unbinder binding;



    /**
     * dictNames is the backing list of the spinner adapter, so it is cleared and refilled, never
     * replaced; dicts holds the matching Dict rows in the same order, so one spinner position
     * indexes both lists.
     */
    List<String> dictNames = new ArrayList<>();
    List<Dict> dicts = new ArrayList<>();
    /**
     * Spinner position used until the observer finds a row whose pos is 1; when no row matches,
     * the value it already holds is kept, which after a selection is the last selected position.
     */
    private int selectedIndex = 3;
    private Dict selectedDict;
    String query = "";
    /**
     * Bundle key shared by newInstance, which writes the initial query, and onCreate, which reads
     * it.
     */
    static String queryArgKey = "QUERY";

    /**
     * The query travels in the arguments Bundle, which Android keeps when it recreates the
     * fragment, unlike a constructor parameter.
     */
    public static DictionaryFragment newInstance(String query) {
        DictionaryFragment myDialogFragment = new DictionaryFragment();

        Bundle args = new Bundle();
        args.putString(queryArgKey, query);
        myDialogFragment.setArguments(args);

        return myDialogFragment;
    }

    private ArrayAdapter<String> adapter;
    private MyViewModel viewModel;

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater,
                                          android.view.ViewGroup container, Bundle savedInstanceState) {
         android.view.View view = inflater.inflate(R.layout.mypopup, container, false);
         // The Unbinder is kept so onDestroyView can null the bound views; the search callback
         // checks wv for null because of this.
         binding = ButterKnife.bind(this,view);



        return view;
    }
    private TextToSpeech tts;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the query stays the empty string.
        if (getArguments() != null) {
            query = getArguments().getString(queryArgKey);
        }

    }
    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // The engine calls back onInit on this fragment once it is ready; the language is set only
        // if that succeeds.
        tts = new TextToSpeech(getActivity(), this);
        editText.setText(query);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed; any other action returns false so
                // its default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    query = editText.getText().toString().trim();
                    search();
                    handled = true;
                }
                return handled;
            }
        });


        spinnerDict.setOnItemSelectedListener(this);

        viewModel = ViewModelProviders.of(this, new ViewModelFactory((MyApp) getActivity().getApplication()))
                .get(MyViewModel.class);

        // The observer fills dictNames in place; the adapter wraps that same list, so
        // notifyDataSetChanged is enough to show the change.
        viewModel.dictdb.getDictDao().getAlldict().observe(this, new Observer<List<Dict>>() {
            @Override
            public void onChanged(List<Dict> dicts) {

                // The field is replaced by each emitted list, so onItemSelected always indexes the
                // latest rows.
                DictionaryFragment.this.dicts = dicts;
                dictNames.clear();
                for (int i = 0; i < dicts.size(); i++) {
                    dictNames.add(dicts.get(i).getName());
                    // If several rows have pos 1, the last one wins; for pos values 0, 1, 0, 1 the
                    // selection becomes index 3.
                    if (dicts.get(i).getPos() == 1)
                        selectedIndex = i;
                }

                adapter.notifyDataSetChanged();
                // A change of selection calls onItemSelected, which runs a search with the chosen
                // dictionary.
                spinnerDict.setSelection(selectedIndex);
            }
        });
        // The observer uses adapter, so it must exist before the first list is delivered; LiveData
        // delivers only once this fragment is started, which is after onViewCreated returns.
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, dictNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDict.setAdapter(adapter);

    }


    /**
     * The request URL is the dictionary url with the query URL-encoded and appended, e.g. a url
     * ending in "?q=" plus "good luck" gives "...?q=good%20luck".
     */
    void search() {

        Ion.with(getActivity()).load(selectedDict.getUrl() + Uri.encode(query)).asString().setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result) {

                // On failure result is null, the WebView keeps its previous page and the exception
                // is not shown. Once the dialog is closed its views are unbound and null.
                if (result != null && wv != null)
                    wv.loadDataWithBaseURL(null, result, "text/html", "UTF-8", null);

            }
        });


    }

    /**
     * One handler for three buttons, chosen by view id. The sound button speaks the last searched
     * query, not the current contents of the edit box.
     */
    @OnClick({R.id.btnSound, R.id.btnSearch, R.id.btnClode})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.btnSound:
                // QUEUE_FLUSH drops any speech still playing, so a repeated tap restarts the
                // phrase.
                tts.speak(query, TextToSpeech.QUEUE_FLUSH, null);
                break;
            case R.id.btnSearch:
                query = editText.getText().toString().trim();

                search();
                break;
            case R.id.btnClode:
                // dismiss leads to onDismiss, which passes on the selection and shuts the speech
                // engine down.
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Passes the last selected dictionary to the content manager before the speech engine is
        // released.
        viewModel.contentManager.updateDict(selectedDict);



        // After shutdown this engine cannot speak again; a new one is created only when
        // onViewCreated runs again.
        tts.shutdown();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // If initialisation fails, no language is set.
            tts.setLanguage(Locale.US);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
        // The position is valid for dicts because dicts and dictNames are filled in the same loop.
        selectedIndex = position;
        selectedDict = dicts.get(position);
        // Every selection, including one made by the observer, fetches the current query from the
        // chosen dictionary.
        search();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
