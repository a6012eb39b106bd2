/*
 * Shows the points history in a RecyclerView fed by the view model's paged list, with a progress
 * bar and an error message driven by the view model's State. The view model is created once per
 * fragment, while both observers are tied to the view's lifecycle, so they are made again each
 * time the view is recreated.
 */
package com.dranero.android.rewards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.rewards.R
import com.dranero.android.rewards.api.State
import com.dranero.android.rewards.ui.adapters.TransactionAdapter
import com.dranero.android.rewards.view_models.TransactionHistoryViewModel

/**
 * The account's points history, newest first, loaded a page of 20 at a time as it scrolls.
 */
class TransactionHistoryFragment : Fragment() {

    private lateinit var viewModel: TransactionHistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the fragment keeps the paged list and its state across view recreation, for
        // example when the fragment returns from the back stack.
        viewModel = ViewModelProvider(this).get(TransactionHistoryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.rewards_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TransactionAdapter()
        view.findViewById<RecyclerView>(R.id.rewards_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // viewLifecycleOwner drops these observers when the view is destroyed, so a recreated view
        // does not add a second set.
        viewModel.pagedList.observe(viewLifecycleOwner, TransactionListObserver<Any>(adapter))
        // LOADING shows only the progress bar, ERROR shows only the message, and DONE hides both.
        viewModel.getState().observe(viewLifecycleOwner, Observer { state ->
            view.findViewById<ProgressBar>(R.id.rewards_list_progress).visibility =
                if (state == State.LOADING) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.rewards_list_message).visibility =
                if (state == State.ERROR) View.VISIBLE else View.GONE
            // The message text is set on every state change, even when the message stays hidden.
            view.findViewById<TextView>(R.id.rewards_list_message).text = getString(R.string.rewards_something_went_wrong)
        })
    }
}
