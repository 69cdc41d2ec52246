package com.appx.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vkgupta.R;

import app.binding.FinanceBinding;

/** The finance home screen: a scroll view that FinanceScrollAnimatorListener scrolls. */
public class FinanceMainHomeFragment extends Fragment {
    public FinanceBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new FinanceBinding(inflater.inflate(R.layout.fragment_finance_home, container, false));
        return binding.root;
    }
}
