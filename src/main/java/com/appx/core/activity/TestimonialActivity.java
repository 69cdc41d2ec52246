/*
 * Wires the review form's Submit to an ActionClickListener of kind 7 and shows approved
 * testimonials in an inline ListAdapter, filled once from ApiService when the screen opens. The
 * view model reports the outcome of a post through onTestimonialPosted.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.TestimonialsDataModel;
import com.appx.core.viewmodel.TestimonialViewModel;
import com.vkgupta.R;

import java.util.ArrayList;

import app.binding.CardBinding;
import app.binding.TestimonialBinding;
import app.click.ActionClickListener;
import app.helpers.LoginPrefs;
import app.listeners.ListListener;
import app.network.ApiService;
import app.ui.TestimonialsDiffCallback;

/**
 * The signed-in user rates the institute and writes a review; Submit sends them. Below, the
 * approved testimonials: a card's tap shows it (app.ui.ActionClickListener kind 9).
 */
public class TestimonialActivity extends AppCompatActivity implements TestimonialViewModel.Listener {
    public LoginPrefs loginManager;
    public TestimonialBinding binding;
    public TestimonialViewModel testimonialViewModel;
    /**
     * Typed over Object, so onBindViewHolder casts each item; TestimonialsDiffCallback decides
     * which rows change when a new list is submitted.
     */
    public final ListAdapter<Object, RecyclerView.ViewHolder> approvedAdapter = new ListAdapter<Object, RecyclerView.ViewHolder>(new TestimonialsDiffCallback()) {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the row
            // layout's root must be a CardView for the cast made when binding.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_testimonial, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Name and review are joined for the title: name "A" with review "Great" shows "A:
            // Great".
            TestimonialsDataModel item = (TestimonialsDataModel) getItem(position);
            CardBinding card = new CardBinding((CardView) holder.itemView);
            ((TextView) card.card.findViewById(R.id.title)).setText(item.name + ": " + item.review);
            card.card.setOnClickListener(new app.ui.ActionClickListener(card, item, 9));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new TestimonialBinding(getLayoutInflater().inflate(R.layout.activity_testimonial, null));
        setContentView(binding.root);
        loginManager = LoginPrefs.getInstance();
        testimonialViewModel = new ViewModelProvider(this).get(TestimonialViewModel.class);
        binding.submitButton.setOnClickListener(new ActionClickListener(this, 7));
        RecyclerView list = binding.root.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(approvedAdapter);
        // submitList gets a fresh ArrayList because ListAdapter ignores a list instance it already
        // holds, so the copy makes every load diff.
        ListListener.<TestimonialsDataModel>load(ApiService.get().getTestimonials(), testimonials -> approvedAdapter.submitList(new ArrayList<>(testimonials)));
    }

    @Override
    public void onTestimonialPosted(boolean posted) {
        Toast.makeText(this, posted ? "Thank you for your review" : "Your review could not be sent", Toast.LENGTH_SHORT).show();
        // Only a successful post closes the screen; after a failure the form stays filled so it
        // can be sent again.
        if (posted) {
            finish();
        }
    }
}
