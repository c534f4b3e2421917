/*
 * Lists the laws from two string resource arrays and opens DetailLawActivity for a tapped row.
 * loadLaws pairs each title with the description at the same index into a Law numbered from 1,
 * then hands the list to LawAdapter. The chosen law is passed through
 * DetailLawActivity.currentItem rather than through the intent, so the click handler sets that
 * field before starting the activity. onCreate also sets up a see-through status bar and a banner
 * ad.
 */
package com.bralazo.lawofattraction

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.bralazo.lawofattraction.di.ViewModelFactory
import com.bralazo.lawofattraction.model.Law

class LawActivity : AppCompatActivity() {

    private lateinit var viewModel: MyViewModel

    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win = window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    /**
     * Builds the whole list in one pass; calling this again installs a new adapter instead of
     * updating the old one.
     */
    fun loadLaws() {
        val laws = mutableListOf<Law>()

        val titles = this@LawActivity.resources.getStringArray(R.array.law_title)
        val des = this@LawActivity.resources.getStringArray(R.array.law_description)
        // pos is index + 1, so the first title becomes law 1, whose detail screen plays
        // track01.mp3. The description array must have at least as many entries as the title
        // array.
        titles.mapIndexed { index, s ->
            laws.add(index, Law(index + 1, s, des[index]))
        }

        findViewById<RecyclerView>(R.id.recycleView).apply {
            layoutManager = LinearLayoutManager(this@LawActivity)
            setHasFixedSize(true)

            adapter = LawAdapter().apply {
                items = laws
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_law)

        // go translucent
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.KITKAT..Build.VERSION_CODES.KITKAT_WATCH) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // Same status bar handling as the detail screen: the translucent flag is set only on
        // KitKat, and from Lollipop it is cleared in favour of a transparent color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT
        }


        loadLaws()

        viewModel = ViewModelProviders.of(this, ViewModelFactory(application as MyApp)).get(MyViewModel::class.java)

        viewModel.contentManager.loadBanner(findViewById(R.id.advLayout))

    }


    inner class LawAdapter : RecyclerView.Adapter<LawAdapter.ViewHolder>() {

        /**
         * Assigned before the adapter is attached. Nothing here calls notifyDataSetChanged, so a
         * later assignment would not redraw rows already on screen.
         */
        var items: List<Law> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.book_chapter_layout, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.count()
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val law = items[position]
            holder.itemView.findViewById<TextView>(R.id.txtTitle).apply {
                text = law.title
            }

            holder.itemView.findViewById<TextView>(R.id.txtNum).apply {
                // The row number is position + 1, which matches law.pos because loadLaws adds the
                // laws in index order.
                text = (position + 1).toString()
            }

            holder.itemView.setOnClickListener {
                // The intent carries no extras, so currentItem has to be set before startActivity
                // runs.
                val intent = Intent(this@LawActivity.baseContext, DetailLawActivity::class.java)
                DetailLawActivity.currentItem = law
                this@LawActivity.startActivity(intent)
            }
        }

        /**
         * Holds no view references; onBindViewHolder looks up its TextViews again on every bind.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    }

}
