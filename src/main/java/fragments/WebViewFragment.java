/*
 * Shows one web page: newInstance stores the url in the arguments and onCreateView loads it into a
 * new WebView.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/** Shows the page at the argument "url". */
public class WebViewFragment extends Fragment {

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        // requireArguments() throws IllegalStateException when the fragment was made without
        // arguments, as with the bare constructor.
        webView.loadUrl(requireArguments().getString("url"));
        return webView;
    }
}
