package app.binding;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.vkgupta.R;

import app.view.ViewBinder;

/**
 * Holds either the views of one layout (variants 0 to 6) or the state for mapping points between
 * chart values and the view (variant 8). Variant 7 leaves every field null. The fields that the
 * mapping methods read are named for their variant 8 roles; the others for the views that callers
 * read: the Aadhaar screen's (variant 0) or, where it leaves them null, the attempt row's (variant
 * 5). Other variants hold other widgets there, so check variant before casting.
 */
public class PdfPageHolder {

    // Which of the layouts or the point mapper this instance holds
    public final int variant;
    public Object valueMatrix;
    public Object imagePreview;
    public Object viewPortHandler;
    public Object pdfLayout;
    public Object offsetMatrix;
    public Object rootLayout;
    public Object pointBuffer;
    public Object lock;
    public Object scratchMatrix;
    public Object thumbnailLayout;
    public Object title;

    /**
     * Variant 7, where every field stays null.
     */
    public PdfPageHolder() {
        variant = 7;
    }

    /**
     * Looks up child views in order, updating id before each lookup so the exception names the
     * first missing one. root is cast to RelativeLayout only after the first four lookups succeed,
     * so another root type throws ClassCastException at that point. The result is variant 5, with
     * the root stored in both pdfLayout and rootLayout.
     */
    public static PdfPageHolder bind(View root) {
        int id = R.id.attempt;
        LinearLayout attempt = (LinearLayout) ViewBinder.findChildViewById(root, R.id.attempt);
        if (attempt != null) {
            id = R.id.attempt_text;
            TextView attemptText = (TextView) ViewBinder.findChildViewById(root, R.id.attempt_text);
            if (attemptText != null) {
                id = R.id.data_layout;
                LinearLayout dataLayout = (LinearLayout) ViewBinder.findChildViewById(root, R.id.data_layout);
                if (dataLayout != null) {
                    id = R.id.icon;
                    ImageView icon = (ImageView) ViewBinder.findChildViewById(root, R.id.icon);
                    if (icon != null) {
                        RelativeLayout rootLayout = (RelativeLayout) root;
                        id = R.id.lock;
                        ImageView lock = (ImageView) ViewBinder.findChildViewById(root, R.id.lock);
                        if (lock != null) {
                            id = R.id.reattempt;
                            TextView reattempt = (TextView) ViewBinder.findChildViewById(root, R.id.reattempt);
                            if (reattempt != null) {
                                id = R.id.status;
                                TextView status = (TextView) ViewBinder.findChildViewById(root, R.id.status);
                                if (status != null) {
                                    id = R.id.thumbnail_layout;
                                    RelativeLayout thumbnailLayout = (RelativeLayout) ViewBinder.findChildViewById(root, R.id.thumbnail_layout);
                                    if (thumbnailLayout != null) {
                                        id = R.id.title;
                                        TextView title = (TextView) ViewBinder.findChildViewById(root, R.id.title);
                                        if (title != null) {
                                            return new PdfPageHolder(rootLayout, attempt, attemptText, dataLayout, icon,
                                                    rootLayout, lock, reattempt, status, thumbnailLayout, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Variant 8. The matrices and buffers are allocated once here so the mapping methods can reuse
     * them. No method here reads the one-float buffers (rootLayout, lock, pdfLayout, imagePreview)
     * or the last two matrices (thumbnailLayout, title).
     */
    public PdfPageHolder(ViewPortHandler viewPortHandler) {
        variant = 8;
        valueMatrix = new Matrix();
        offsetMatrix = new Matrix();
        rootLayout = new float[1];
        lock = new float[1];
        pdfLayout = new float[1];
        imagePreview = new float[1];
        scratchMatrix = new Matrix();
        pointBuffer = new float[2];
        thumbnailLayout = new Matrix();
        title = new Matrix();
        this.viewPortHandler = viewPortHandler;
    }

    /**
     * Resets first so the translation replaces the previous one instead of adding to it.
     */
    public void updateOffsetMatrix() {
        ((Matrix) this.offsetMatrix).reset();
        Matrix matrix = (Matrix) this.offsetMatrix;
        ViewPortHandler page = (ViewPortHandler) this.viewPortHandler;
        matrix.postTranslate(page.offsetLeft(), page.getChartHeight() - page.offsetBottom());
    }

    public final MPPointD mapViewToValue(float viewX, float viewY) {
        MPPointD point = MPPointD.getInstance(0.0, 0.0);
        mapViewToValueInto(viewX, viewY, point);
        return point;
    }

    /**
     * The parameter order is minX, rangeX, rangeY, minY. Points are shifted by (-minX, -minY) and
     * then scaled by (kW, -kH), and the negative y scale flips the y axis. With minX 10, rangeX 50
     * and viewPortHandler.contentWidth() returning 200, kW is 4 and x = 35 maps to 100.
     */
    public final void updateValueMatrix(float minX, float rangeX, float rangeY, float minY) {
        float kW = ((ViewPortHandler) viewPortHandler).contentWidth() / rangeX;
        float kH = ((ViewPortHandler) viewPortHandler).contentHeight() / rangeY;
        // A nonzero value divided by a zero range gives infinity. It is replaced by 0 so the
        // matrix stays finite, and all points then collapse onto one coordinate on that axis.
        if (Float.isInfinite(kW)) {
            kW = 0;
        }
        if (Float.isInfinite(kH)) {
            kH = 0;
        }
        ((Matrix) this.valueMatrix).reset();
        ((Matrix) this.valueMatrix).postTranslate(-minX, -minY);
        ((Matrix) this.valueMatrix).postScale(kW, -kH);
    }

    /**
     * Applies the same chain as mapPointsToView: valueMatrix, then the viewPortHandler's touch
     * matrix, then offsetMatrix. The order matters because matrix products do not commute.
     */
    public final void transformPath(Path path) {
        path.transform((Matrix) this.valueMatrix);
        path.transform(((ViewPortHandler) viewPortHandler).getMatrixTouch());
        path.transform((Matrix) this.offsetMatrix);
    }

    public final void mapRectToView(RectF rectF) {
        ((Matrix) this.valueMatrix).mapRect(rectF);
        ((ViewPortHandler) viewPortHandler).getMatrixTouch().mapRect(rectF);
        ((Matrix) this.offsetMatrix).mapRect(rectF);
    }

    /**
     * Works through the shared pointBuffer, so calls from several threads at once would overwrite
     * each other's values.
     */
    public final void mapViewToValueInto(float viewX, float viewY, MPPointD point) {
        float[] buffer = (float[]) this.pointBuffer;
        buffer[0] = viewX;
        buffer[1] = viewY;
        mapPointsToValues(buffer);
        float[] result = (float[]) this.pointBuffer;
        point.x = result[0];
        point.y = result[1];
    }

    /**
     * Undoes mapPointsToView by inverting each step in reverse order: offsetMatrix, then the
     * viewPortHandler's touch matrix, then valueMatrix. points holds x, y pairs and is changed in
     * place. scratchMatrix receives each inverse in turn.
     */
    public final void mapPointsToValues(float[] points) {
        Matrix matrix = (Matrix) this.scratchMatrix;
        matrix.reset();
        ((Matrix) this.offsetMatrix).invert(matrix);
        matrix.mapPoints(points);
        ((ViewPortHandler) viewPortHandler).getMatrixTouch().invert(matrix);
        matrix.mapPoints(points);
        ((Matrix) this.valueMatrix).invert(matrix);
        matrix.mapPoints(points);
    }

    /**
     * points holds x, y pairs and is changed in place, so its length must be even.
     */
    public final void mapPointsToView(float[] points) {
        ((Matrix) this.valueMatrix).mapPoints(points);
        ((ViewPortHandler) viewPortHandler).getMatrixTouch().mapPoints(points);
        ((Matrix) this.offsetMatrix).mapPoints(points);
    }

    /**
     * Shares pointBuffer with mapViewToValueInto. The result is read out of the buffer before
     * returning.
     */
    public final MPPointD mapValueToView(float x, float y) {
        float[] buffer = (float[]) this.pointBuffer;
        buffer[0] = x;
        buffer[1] = y;
        mapPointsToView(buffer);
        float[] result = (float[]) this.pointBuffer;
        return MPPointD.getInstance(result[0], result[1]);
    }

    /**
     * Every branch returns valueMatrix as a LinearLayout, which holds for variants 0 to 6. Variant
     * 7 returns null and variant 8 throws ClassCastException. In variant 5 this is a child layout,
     * not the bound root.
     */
    public final LinearLayout getLinearRoot() {
        switch (variant) {
            case 0:
                return (LinearLayout) valueMatrix;
            case 1:
                return (LinearLayout) valueMatrix;
            case 2:
                return (LinearLayout) valueMatrix;
            default:
                return (LinearLayout) valueMatrix;
        }
    }

    /**
     * Variant 3 keeps its CardView root in offsetMatrix. The default returns viewPortHandler, which
     * is a CardView only in variants 3 and 6. Other variants throw ClassCastException, and variant 7
     * returns null.
     */
    public final CardView getCardRoot() {
        switch (variant) {
            case 3:
                return (CardView) offsetMatrix;
            default:
                return (CardView) viewPortHandler;
        }
    }

    public PdfPageHolder(LinearLayout valueMatrix, TextView rootLayout, LinearLayout offsetMatrix,
            ImageView imagePreview, ImageView lock, LinearLayout viewPortHandler, TextView pdfLayout,
            LinearLayout scratchMatrix, TextView pointBuffer, TextView thumbnailLayout, TextView title) {
        variant = 4;
        this.valueMatrix = valueMatrix;
        this.rootLayout = rootLayout;
        this.offsetMatrix = offsetMatrix;
        this.imagePreview = imagePreview;
        this.lock = lock;
        this.viewPortHandler = viewPortHandler;
        this.pdfLayout = pdfLayout;
        this.scratchMatrix = scratchMatrix;
        this.pointBuffer = pointBuffer;
        this.thumbnailLayout = thumbnailLayout;
        this.title = title;
    }

    public PdfPageHolder(RelativeLayout pdfLayout, LinearLayout valueMatrix, TextView viewPortHandler,
            LinearLayout offsetMatrix, ImageView imagePreview, RelativeLayout rootLayout,
            ImageView lock, TextView scratchMatrix, TextView pointBuffer, RelativeLayout thumbnailLayout,
            TextView title) {
        variant = 5;
        this.pdfLayout = pdfLayout;
        this.valueMatrix = valueMatrix;
        this.viewPortHandler = viewPortHandler;
        this.offsetMatrix = offsetMatrix;
        this.imagePreview = imagePreview;
        this.rootLayout = rootLayout;
        this.lock = lock;
        this.scratchMatrix = scratchMatrix;
        this.pointBuffer = pointBuffer;
        this.thumbnailLayout = thumbnailLayout;
        this.title = title;
    }

    public PdfPageHolder(CardView viewPortHandler, Button pointBuffer, ImageView imagePreview, TextView rootLayout,
            View lock, ImageView pdfLayout, LinearLayout valueMatrix, TextView scratchMatrix,
            TextView thumbnailLayout, LinearLayout offsetMatrix, TextView title) {
        variant = 6;
        this.viewPortHandler = viewPortHandler;
        this.pointBuffer = pointBuffer;
        this.imagePreview = imagePreview;
        this.rootLayout = rootLayout;
        this.lock = lock;
        this.pdfLayout = pdfLayout;
        this.valueMatrix = valueMatrix;
        this.scratchMatrix = scratchMatrix;
        this.thumbnailLayout = thumbnailLayout;
        this.offsetMatrix = offsetMatrix;
        this.title = title;
    }

    public PdfPageHolder(CardView offsetMatrix, CardView viewPortHandler, TextView rootLayout, TextView lock,
            ImageView imagePreview, TextView pdfLayout, TextView scratchMatrix, LinearLayout valueMatrix,
            ImageView pointBuffer, TextView thumbnailLayout, TextView title) {
        variant = 3;
        this.offsetMatrix = offsetMatrix;
        this.viewPortHandler = viewPortHandler;
        this.rootLayout = rootLayout;
        this.lock = lock;
        this.imagePreview = imagePreview;
        this.pdfLayout = pdfLayout;
        this.scratchMatrix = scratchMatrix;
        this.valueMatrix = valueMatrix;
        this.pointBuffer = pointBuffer;
        this.thumbnailLayout = thumbnailLayout;
        this.title = title;
    }

    public PdfPageHolder(LinearLayout valueMatrix, ImageView imagePreview, TextView offsetMatrix, TextView viewPortHandler,
            TextView rootLayout, TextView lock, TextView scratchMatrix, ImageView pointBuffer,
            RelativeLayout pdfLayout, View thumbnailLayout, View title) {
        variant = 2;
        this.valueMatrix = valueMatrix;
        this.imagePreview = imagePreview;
        this.offsetMatrix = offsetMatrix;
        this.viewPortHandler = viewPortHandler;
        this.rootLayout = rootLayout;
        this.lock = lock;
        this.scratchMatrix = scratchMatrix;
        this.pointBuffer = pointBuffer;
        this.pdfLayout = pdfLayout;
        this.thumbnailLayout = thumbnailLayout;
        this.title = title;
    }

    public PdfPageHolder(LinearLayout valueMatrix, LinearLayout offsetMatrix, LinearLayout viewPortHandler,
            ImageButton rootLayout, RelativeLayout pdfLayout, ImageView imagePreview,
            PDFView scratchMatrix, Button pointBuffer, Button thumbnailLayout, ImageButton lock,
            IncludedLayoutBinding title) {
        variant = 0;
        this.valueMatrix = valueMatrix;
        this.offsetMatrix = offsetMatrix;
        this.viewPortHandler = viewPortHandler;
        this.rootLayout = rootLayout;
        this.pdfLayout = pdfLayout;
        this.imagePreview = imagePreview;
        this.scratchMatrix = scratchMatrix;
        this.pointBuffer = pointBuffer;
        this.thumbnailLayout = thumbnailLayout;
        this.lock = lock;
        this.title = title;
    }

    public PdfPageHolder(LinearLayout valueMatrix, ImageView imagePreview, TextView viewPortHandler,
            RelativeLayout pdfLayout, LinearLayout offsetMatrix, RecyclerView rootLayout, Button pointBuffer,
            EditText lock, ImageView scratchMatrix, RelativeLayout thumbnailLayout, IncludedLayoutBinding title) {
        variant = 1;
        this.valueMatrix = valueMatrix;
        this.imagePreview = imagePreview;
        this.viewPortHandler = viewPortHandler;
        this.pdfLayout = pdfLayout;
        this.offsetMatrix = offsetMatrix;
        this.rootLayout = rootLayout;
        this.pointBuffer = pointBuffer;
        this.lock = lock;
        this.scratchMatrix = scratchMatrix;
        this.thumbnailLayout = thumbnailLayout;
        this.title = title;
    }
}
