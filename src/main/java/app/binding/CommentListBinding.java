/*
 * Keeps the child views of several different inflated layouts in one class, and what each generic
 * field means depends on layoutType. Each static bind or inflate method looks up its required
 * children by ID in a fixed order and sets id just before each lookup. At the first null result it
 * throws a NullPointerException that names that ID's resource. When every child is found, it calls
 * one of the typed constructors, whose parameter type sequence decides the recorded layoutType and
 * which field receives which view. getLinearLayout and getRelativeLayout later cast rootView back
 * to the root type the caller expects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.vkgupta.R;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import item.ItemBinding;
import toolbar.ToolbarBinding;
import app.view.ViewBinder;

/**
 * Fields are typed View or Object because one slot holds a TextView in one layout but a
 * RecyclerView, CardView or nested binding in another, so callers must know layoutType before
 * casting any field.
 */
public final class CommentListBinding {
    // Selects the layout this binding was built from; the fields hold different views per layout.
    public final int layoutType;
    /**
     * For most layouts this is the top view of the bound hierarchy. For layoutType 10
     * (bindComment) it is the live chat RelativeLayout, and the CardView root sits in chatView and
     * contentView instead.
     */
    public final ViewGroup rootView;
    public final View commentView;
    public final View userImageView;
    public final View nameView;
    /**
     * Declared as Object because layout 9 stores an ItemBinding here and layout 7 stores a
     * DialogTestDetailsBinding, neither of which is passed as a View.
     */
    public final Object chatView;
    public final View contentView;
    /**
     * Declared as Object because layouts 2 and 3 store a ToolbarBinding here rather than a view.
     */
    public final Object timeView;

    /**
     * Sets layoutType from the caller instead of deriving it from parameter types. Its declared
     * types still limit what this path can store: nameView must be a TextView and chatView a
     * ViewGroup.
     */
    public CommentListBinding(ViewGroup rootView, TextView commentView, View userImageView, TextView nameView,
            ViewGroup chatView, TextView contentView, Object timeView, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.commentView = commentView;
        this.userImageView = userImageView;
        this.nameView = nameView;
        this.chatView = chatView;
        this.contentView = contentView;
        this.timeView = timeView;
    }

    /**
     * Binds an already inflated comment row by checking comment, live_chat_layout, name, time and
     * user_image in that order, and returns a layoutType 10 binding. For example, if name is
     * absent, id was set to R.id.name just before that lookup, so the thrown message names that
     * resource.
     */
    public static CommentListBinding bindComment(View view) {
        int id = R.id.comment;
        TextView textViewComment = (TextView) ViewBinder.requireView(view, R.id.comment);
        if (textViewComment != null) {
            id = R.id.live_chat_layout;
            RelativeLayout relativeLayoutLiveChatLayout = (RelativeLayout) ViewBinder.requireView(view, R.id.live_chat_layout);
            if (relativeLayoutLiveChatLayout != null) {
                id = R.id.name;
                TextView textViewName = (TextView) ViewBinder.requireView(view, R.id.name);
                if (textViewName != null) {
                    // The root is cast to CardView only after three lookups have succeeded, so a
                    // missing child is reported before a wrong root type would raise
                    // ClassCastException.
                    CardView cardView = (CardView) view;
                    id = R.id.time;
                    TextView textViewTime = (TextView) ViewBinder.requireView(view, R.id.time);
                    if (textViewTime != null) {
                        id = R.id.user_image;
                        ImageView imageViewUserImage = (ImageView) ViewBinder.requireView(view, R.id.user_image);
                        if (imageViewUserImage != null) {
                            // These argument types match the CardView-first constructor, so the
                            // card fills both chatView and contentView and the live chat layout
                            // becomes rootView.
                            return new CommentListBinding(cardView, textViewComment, relativeLayoutLiveChatLayout,
                                    textViewName, cardView, textViewTime, imageViewUserImage);
                        }
                    }
                }
            }
        }
        // id still holds the ID whose lookup returned null, because every branch assigns it
        // immediately before looking up. getResourceName turns it into the package:type/entry form
        // used in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds a chat section whose root must be a RelativeLayout. It requires chat, chat_list,
     * header_layout, view, view1 and view_all_comments, and produces layoutType 11.
     */
    public static CommentListBinding bindChatList(View view) {
        int id = R.id.chat;
        TextView chatText = (TextView) ViewBinder.requireView(view, R.id.chat);
        if (chatText != null) {
            id = R.id.chat_list;
            RecyclerView recyclerView = (RecyclerView) ViewBinder.requireView(view, R.id.chat_list);
            if (recyclerView != null) {
                id = R.id.header_layout;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBinder.requireView(view, R.id.header_layout);
                if (relativeLayout != null) {
                    id = R.id.view;
                    View dividerView = ViewBinder.requireView(view, R.id.view);
                    if (dividerView != null) {
                        id = R.id.view1;
                        View secondDividerView = ViewBinder.requireView(view, R.id.view1);
                        if (secondDividerView != null) {
                            id = R.id.view_all_comments;
                            TextView viewAllComments = (TextView) ViewBinder.requireView(view, R.id.view_all_comments);
                            if (viewAllComments != null) {
                                // The argument order sends the header layout into userImageView,
                                // the two divider views into contentView and timeView, and the
                                // view-all text into nameView.
                                return new CommentListBinding((RelativeLayout) view, chatText, recyclerView,
                                        relativeLayout, dividerView, secondDividerView, viewAllComments);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds a live-video row whose root must be a LinearLayout, checking icon, upcomingtext,
     * viewpdfbutton, youtubelive_title and youtubevideobutton, and produces layoutType 12.
     */
    public static CommentListBinding bindYoutubeLive(View view) {
        int id = R.id.icon;
        ImageView imageView = (ImageView) ViewBinder.requireView(view, R.id.icon);
        if (imageView != null) {
            // The cast runs only once the icon lookup has succeeded, so a missing icon is reported
            // by ID rather than by a cast failure.
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.upcomingtext;
            TextView upcomingText = (TextView) ViewBinder.requireView(view, R.id.upcomingtext);
            if (upcomingText != null) {
                id = R.id.viewpdfbutton;
                TextView viewPdfButton = (TextView) ViewBinder.requireView(view, R.id.viewpdfbutton);
                if (viewPdfButton != null) {
                    id = R.id.youtubelive_title;
                    TextView titleText = (TextView) ViewBinder.requireView(view, R.id.youtubelive_title);
                    if (titleText != null) {
                        id = R.id.youtubevideobutton;
                        LinearLayout videoButton = (LinearLayout) ViewBinder.requireView(view, R.id.youtubevideobutton);
                        if (videoButton != null) {
                            // The root is passed twice, so rootView and chatView refer to the same
                            // LinearLayout. The video button LinearLayout lands in timeView.
                            return new CommentListBinding(linearLayout, imageView, linearLayout, upcomingText,
                                    viewPdfButton, titleText, videoButton);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates element_options with viewGroup as parent but attachToRoot false, so LayoutParams
     * come from viewGroup and the caller must add the returned rootView itself. It produces
     * layoutType 7.
     */
    public static CommentListBinding inflateElementOptions(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(R.layout.element_options, viewGroup, false);
        int id = R.id.image;
        ImageView imageView = (ImageView) ViewBinder.requireView(viewInflate, R.id.image);
        if (imageView != null) {
            id = R.id.layout;
            LinearLayout linearLayout = (LinearLayout) ViewBinder.requireView(viewInflate, R.id.layout);
            if (linearLayout != null) {
                id = R.id.number;
                TextView textView = (TextView) ViewBinder.requireView(viewInflate, R.id.number);
                if (textView != null) {
                    id = R.id.test_textview;
                    View testView = ViewBinder.requireView(viewInflate, R.id.test_textview);
                    if (testView != null) {
                        // The found view goes to DialogTestDetailsBinding.bind, and the returned
                        // binding, not the view, is what ends up in chatView.
                        DialogTestDetailsBinding testDetails = DialogTestDetailsBinding.bind(testView);
                        id = R.id.text;
                        AdvancedWebView advancedWebView = (AdvancedWebView) ViewBinder.requireView(viewInflate, R.id.text);
                        if (advancedWebView != null) {
                            id = R.id.text_maths;
                            MathView mathView = (MathView) ViewBinder.requireView(viewInflate, R.id.text_maths);
                            if (mathView != null) {
                                // The web view goes into contentView and the math view into
                                // timeView, so readers of layout 7 must cast those two fields
                                // accordingly.
                                return new CommentListBinding((LinearLayout) viewInflate, imageView, linearLayout,
                                        textView, testDetails, advancedWebView, mathView);
                            }
                        }
                    }
                }
            }
        }
        // The resources come from the freshly inflated view, because no other view is available on
        // this path.
        String resourceName = viewInflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every branch performs the same cast, so the result does not vary with layoutType. It throws
     * ClassCastException for layouts whose root is a RelativeLayout: 1, 3, 4, 5, 10 and 11.
     */
    public final LinearLayout getLinearLayout() {
        switch (layoutType) {
            case 2:
                return (LinearLayout) rootView;
            case 6:
                return (LinearLayout) rootView;
            case 7:
                return (LinearLayout) rootView;
            case 8:
                return (LinearLayout) rootView;
            case 9:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    /**
     * All branches cast rootView to RelativeLayout. It succeeds only for layouts 1, 3, 4, 5, 10
     * and 11, or for the general constructor when it was given a RelativeLayout root.
     */
    public final RelativeLayout getRelativeLayout() {
        switch (layoutType) {
            case 0:
                return (RelativeLayout) rootView;
            case 1:
                return (RelativeLayout) rootView;
            case 3:
                return (RelativeLayout) rootView;
            case 4:
                return (RelativeLayout) rootView;
            case 5:
                return (RelativeLayout) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }

    /**
     * Records layoutType 12 and is the constructor bindYoutubeLive reaches. Java picks it because
     * an ImageView directly follows the root LinearLayout.
     */
    public CommentListBinding(LinearLayout rootView, ImageView userImageView, LinearLayout chatView,
            TextView commentView, TextView nameView, TextView contentView, LinearLayout timeView) {
        layoutType = 12;
        this.rootView = rootView;
        this.userImageView = userImageView;
        this.chatView = chatView;
        this.commentView = commentView;
        this.nameView = nameView;
        this.contentView = contentView;
        this.timeView = timeView;
    }

    /**
     * Differs from the layoutType 12 constructor only in taking a LinearLayout before the
     * ImageView. That order is what makes overload resolution pick this one and record 8.
     */
    public CommentListBinding(LinearLayout rootView, LinearLayout chatView, ImageView userImageView,
            LinearLayout contentView, TextView commentView, TextView nameView, LinearLayout timeView) {
        layoutType = 8;
        this.rootView = rootView;
        this.chatView = chatView;
        this.userImageView = userImageView;
        this.contentView = contentView;
        this.commentView = commentView;
        this.nameView = nameView;
        this.timeView = timeView;
    }

    /**
     * Reached by bindChatList. Its RecyclerView third parameter separates it from the other
     * RelativeLayout-rooted constructors.
     */
    public CommentListBinding(RelativeLayout rootView, TextView commentView, RecyclerView chatView,
            RelativeLayout userImageView, View contentView, View timeView, TextView nameView) {
        layoutType = 11;
        this.rootView = rootView;
        this.commentView = commentView;
        this.chatView = chatView;
        this.userImageView = userImageView;
        this.contentView = contentView;
        this.timeView = timeView;
        this.nameView = nameView;
    }

    /**
     * Stores a nested ItemBinding in chatView, so readers of layout 9 must cast chatView to
     * ItemBinding, not to a view.
     */
    public CommentListBinding(LinearLayout rootView, ItemBinding chatView, TextView commentView, TextView nameView,
            ImageView userImageView, TextView contentView, TextView timeView) {
        layoutType = 9;
        this.rootView = rootView;
        this.chatView = chatView;
        this.commentView = commentView;
        this.nameView = nameView;
        this.userImageView = userImageView;
        this.contentView = contentView;
        this.timeView = timeView;
    }

    /**
     * Shares its first four parameter types with the layoutType 5 constructor. The LinearLayout,
     * ToolbarBinding, LinearLayout tail is what selects this overload and makes timeView a
     * ToolbarBinding.
     */
    public CommentListBinding(RelativeLayout rootView, Button contentView, TextView commentView, TextView nameView,
            LinearLayout userImageView, ToolbarBinding timeView, LinearLayout chatView) {
        layoutType = 3;
        this.rootView = rootView;
        this.contentView = contentView;
        this.commentView = commentView;
        this.nameView = nameView;
        this.userImageView = userImageView;
        this.timeView = timeView;
        this.chatView = chatView;
    }

    /**
     * Takes the CardView first and assigns it to chatView, while the RelativeLayout in third
     * position becomes rootView. This is why getRelativeLayout works for layout 10.
     */
    public CommentListBinding(CardView chatView, TextView commentView, RelativeLayout rootView, TextView nameView,
            CardView contentView, TextView timeView, ImageView userImageView) {
        layoutType = 10;
        this.chatView = chatView;
        this.commentView = commentView;
        this.rootView = rootView;
        this.nameView = nameView;
        this.contentView = contentView;
        this.timeView = timeView;
        this.userImageView = userImageView;
    }

    /**
     * Layout 2 holds floating action buttons in commentView, userImageView and chatView, the
     * action menu in nameView, a ToolbarBinding in timeView and a WebView in contentView.
     */
    public CommentListBinding(LinearLayout rootView, FloatingActionButton commentView, FloatingActionMenu nameView,
            FloatingActionButton userImageView, FloatingActionButton chatView, ToolbarBinding timeView,
            WebView contentView) {
        layoutType = 2;
        this.rootView = rootView;
        this.commentView = commentView;
        this.nameView = nameView;
        this.userImageView = userImageView;
        this.chatView = chatView;
        this.timeView = timeView;
        this.contentView = contentView;
    }

    /**
     * Layout 4 holds two RecyclerViews, one in chatView and one in userImageView, and a
     * LinearLayout in contentView.
     */
    public CommentListBinding(RelativeLayout rootView, RecyclerView chatView, TextView commentView,
            RecyclerView userImageView, TextView nameView, LinearLayout contentView, TextView timeView) {
        layoutType = 4;
        this.rootView = rootView;
        this.chatView = chatView;
        this.commentView = commentView;
        this.userImageView = userImageView;
        this.nameView = nameView;
        this.contentView = contentView;
        this.timeView = timeView;
    }

    /**
     * Reached by inflateElementOptions. nameView here is a LinearLayout, although the general
     * constructor would only accept a TextView there.
     */
    public CommentListBinding(LinearLayout rootView, ImageView userImageView, LinearLayout nameView,
            TextView commentView, DialogTestDetailsBinding chatView, AdvancedWebView contentView, MathView timeView) {
        layoutType = 7;
        this.rootView = rootView;
        this.userImageView = userImageView;
        this.nameView = nameView;
        this.commentView = commentView;
        this.chatView = chatView;
        this.contentView = contentView;
        this.timeView = timeView;
    }

    /**
     * Layout 5 stores a SwipeRefreshLayout in userImageView and a RecyclerView in chatView. The
     * RecyclerView fifth parameter is what separates it from layoutType 3.
     */
    public CommentListBinding(RelativeLayout rootView, Button contentView, TextView commentView, TextView nameView,
            RecyclerView chatView, SwipeRefreshLayout userImageView, TextView timeView) {
        layoutType = 5;
        this.rootView = rootView;
        this.contentView = contentView;
        this.commentView = commentView;
        this.nameView = nameView;
        this.chatView = chatView;
        this.userImageView = userImageView;
        this.timeView = timeView;
    }

    /**
     * Layout 1 stores a Toolbar widget in nameView, a FrameLayout in contentView and a
     * RecyclerView in chatView.
     */
    public CommentListBinding(RelativeLayout rootView, Toolbar nameView, TextView commentView,
            LinearLayout userImageView, RecyclerView chatView, FrameLayout contentView, LinearLayout timeView) {
        layoutType = 1;
        this.rootView = rootView;
        this.nameView = nameView;
        this.commentView = commentView;
        this.userImageView = userImageView;
        this.chatView = chatView;
        this.contentView = contentView;
        this.timeView = timeView;
    }
}
