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
 * Holds either the views of one layout (variants 0 to 6) or the state for mapping points between a
 * page and the view (variant 8). Variant 7 leaves every field null. Field names describe the
 * variant 8 roles only; in the layout variants they hold widgets, so check variant before casting.
 */
public class PdfPageHolder {

    // Which of the layouts or the point mapper this instance holds
    public final int variant;
    public Object baseMatrix;
    public Object scaledPageHeight;
    public Object pdfPage;
    public Object scaledPageWidth;
    public Object viewMatrix;
    public Object pdfPageOffsetX;
    public Object pointBuffer;
    public Object pdfPageOffsetY;
    public Object scratchMatrix;
    public Object invertedMatrix;
    public Object pageMatrix;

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
     * the root stored in both scaledPageWidth and pdfPageOffsetX.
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
     * them.
     */
    public PdfPageHolder(ViewPortHandler pdfPage) {
        variant = 8;
        baseMatrix = new Matrix();
        viewMatrix = new Matrix();
        pdfPageOffsetX = new float[1];
        pdfPageOffsetY = new float[1];
        scaledPageWidth = new float[1];
        scaledPageHeight = new float[1];
        scratchMatrix = new Matrix();
        pointBuffer = new float[2];
        invertedMatrix = new Matrix();
        pageMatrix = new Matrix();
        this.pdfPage = pdfPage;
    }

    /**
     * Resets first so the translation replaces the previous one instead of adding to it.
     */
    public void updateViewMatrix() {
        ((Matrix) this.viewMatrix).reset();
        Matrix matrix = (Matrix) this.viewMatrix;
        ViewPortHandler page = (ViewPortHandler) this.pdfPage;
        matrix.postTranslate(page.offsetLeft(), page.getChartHeight() - page.offsetBottom());
    }

    public final MPPointD mapViewToPdf(float viewX, float viewY) {
        MPPointD point = MPPointD.getInstance(0.0, 0.0);
        mapViewToPdfInto(viewX, viewY, point);
        return point;
    }

    /**
     * The parameter order is minX, rangeX, rangeY, minY. Points are shifted by (-minX, -minY) and
     * then scaled by (kW, -kH), and the negative y scale flips the y axis. With minX 10, rangeX 50
     * and pdfPage.a() returning 200, kW is 4 and x = 35 maps to 100.
     */
    public final void updateBaseMatrix(float minX, float rangeX, float rangeY, float minY) {
        float kW = ((ViewPortHandler) pdfPage).contentWidth() / rangeX;
        float kH = ((ViewPortHandler) pdfPage).contentHeight() / rangeY;
        // A nonzero value divided by a zero range gives infinity. It is replaced by 0 so the
        // matrix stays finite, and all points then collapse onto one coordinate on that axis.
        if (Float.isInfinite(kW)) {
            kW = 0;
        }
        if (Float.isInfinite(kH)) {
            kH = 0;
        }
        ((Matrix) this.baseMatrix).reset();
        ((Matrix) this.baseMatrix).postTranslate(-minX, -minY);
        ((Matrix) this.baseMatrix).postScale(kW, -kH);
    }

    /**
     * Applies the same chain as mapPointsToView: baseMatrix, then pdfPage.a, then viewMatrix. The
     * order matters because matrix products do not commute.
     */
    public final void transformPath(Path path) {
        path.transform((Matrix) this.baseMatrix);
        path.transform(((ViewPortHandler) pdfPage).getMatrixTouch());
        path.transform((Matrix) this.viewMatrix);
    }

    public final void mapRectToView(RectF rectF) {
        ((Matrix) this.baseMatrix).mapRect(rectF);
        ((ViewPortHandler) pdfPage).getMatrixTouch().mapRect(rectF);
        ((Matrix) this.viewMatrix).mapRect(rectF);
    }

    /**
     * Works through the shared pointBuffer, so calls from several threads at once would overwrite
     * each other's values.
     */
    public final void mapViewToPdfInto(float viewX, float viewY, MPPointD point) {
        float[] buffer = (float[]) this.pointBuffer;
        buffer[0] = viewX;
        buffer[1] = viewY;
        mapPointsToPdf(buffer);
        float[] result = (float[]) this.pointBuffer;
        point.x = result[0];
        point.y = result[1];
    }

    /**
     * Undoes mapPointsToView by inverting each step in reverse order: viewMatrix, then pdfPage.a,
     * then baseMatrix. points holds x, y pairs and is changed in place. scratchMatrix receives
     * each inverse in turn.
     */
    public final void mapPointsToPdf(float[] points) {
        Matrix matrix = (Matrix) this.scratchMatrix;
        matrix.reset();
        ((Matrix) this.viewMatrix).invert(matrix);
        matrix.mapPoints(points);
        ((ViewPortHandler) pdfPage).getMatrixTouch().invert(matrix);
        matrix.mapPoints(points);
        ((Matrix) this.baseMatrix).invert(matrix);
        matrix.mapPoints(points);
    }

    /**
     * points holds x, y pairs and is changed in place, so its length must be even.
     */
    public final void mapPointsToView(float[] points) {
        ((Matrix) this.baseMatrix).mapPoints(points);
        ((ViewPortHandler) pdfPage).getMatrixTouch().mapPoints(points);
        ((Matrix) this.viewMatrix).mapPoints(points);
    }

    /**
     * Shares pointBuffer with mapViewToPdfInto. The result is read out of the buffer before
     * returning.
     */
    public final MPPointD mapPdfToView(float x, float y) {
        float[] buffer = (float[]) this.pointBuffer;
        buffer[0] = x;
        buffer[1] = y;
        mapPointsToView(buffer);
        float[] result = (float[]) this.pointBuffer;
        return MPPointD.getInstance(result[0], result[1]);
    }

    /**
     * Every branch returns baseMatrix as a LinearLayout, which holds for variants 0 to 6. Variant
     * 7 returns null and variant 8 throws ClassCastException. In variant 5 this is a child layout,
     * not the bound root.
     */
    public final LinearLayout getLinearRoot() {
        switch (variant) {
            case 0:
                return (LinearLayout) baseMatrix;
            case 1:
                return (LinearLayout) baseMatrix;
            case 2:
                return (LinearLayout) baseMatrix;
            default:
                return (LinearLayout) baseMatrix;
        }
    }

    /**
     * Variant 3 keeps its CardView root in viewMatrix. The default returns pdfPage, which is a
     * CardView only in variants 3 and 6. Other variants throw ClassCastException, and variant 7
     * returns null.
     */
    public final CardView getCardRoot() {
        switch (variant) {
            case 3:
                return (CardView) viewMatrix;
            default:
                return (CardView) pdfPage;
        }
    }

    public PdfPageHolder(LinearLayout baseMatrix, TextView pdfPageOffsetX, LinearLayout viewMatrix,
            ImageView scaledPageHeight, ImageView pdfPageOffsetY, LinearLayout pdfPage, TextView scaledPageWidth,
            LinearLayout scratchMatrix, TextView pointBuffer, TextView invertedMatrix, TextView pageMatrix) {
        variant = 4;
        this.baseMatrix = baseMatrix;
        this.pdfPageOffsetX = pdfPageOffsetX;
        this.viewMatrix = viewMatrix;
        this.scaledPageHeight = scaledPageHeight;
        this.pdfPageOffsetY = pdfPageOffsetY;
        this.pdfPage = pdfPage;
        this.scaledPageWidth = scaledPageWidth;
        this.scratchMatrix = scratchMatrix;
        this.pointBuffer = pointBuffer;
        this.invertedMatrix = invertedMatrix;
        this.pageMatrix = pageMatrix;
    }

    public PdfPageHolder(RelativeLayout scaledPageWidth, LinearLayout baseMatrix, TextView pdfPage,
            LinearLayout viewMatrix, ImageView scaledPageHeight, RelativeLayout pdfPageOffsetX,
            ImageView pdfPageOffsetY, TextView scratchMatrix, TextView pointBuffer, RelativeLayout invertedMatrix,
            TextView pageMatrix) {
        variant = 5;
        this.scaledPageWidth = scaledPageWidth;
        this.baseMatrix = baseMatrix;
        this.pdfPage = pdfPage;
        this.viewMatrix = viewMatrix;
        this.scaledPageHeight = scaledPageHeight;
        this.pdfPageOffsetX = pdfPageOffsetX;
        this.pdfPageOffsetY = pdfPageOffsetY;
        this.scratchMatrix = scratchMatrix;
        this.pointBuffer = pointBuffer;
        this.invertedMatrix = invertedMatrix;
        this.pageMatrix = pageMatrix;
    }

    public PdfPageHolder(CardView pdfPage, Button pointBuffer, ImageView scaledPageHeight, TextView pdfPageOffsetX,
            View pdfPageOffsetY, ImageView scaledPageWidth, LinearLayout baseMatrix, TextView scratchMatrix,
            TextView invertedMatrix, LinearLayout viewMatrix, TextView pageMatrix) {
        variant = 6;
        this.pdfPage = pdfPage;
        this.pointBuffer = pointBuffer;
        this.scaledPageHeight = scaledPageHeight;
        this.pdfPageOffsetX = pdfPageOffsetX;
        this.pdfPageOffsetY = pdfPageOffsetY;
        this.scaledPageWidth = scaledPageWidth;
        this.baseMatrix = baseMatrix;
        this.scratchMatrix = scratchMatrix;
        this.invertedMatrix = invertedMatrix;
        this.viewMatrix = viewMatrix;
        this.pageMatrix = pageMatrix;
    }

    public PdfPageHolder(CardView viewMatrix, CardView pdfPage, TextView pdfPageOffsetX, TextView pdfPageOffsetY,
            ImageView scaledPageHeight, TextView scaledPageWidth, TextView scratchMatrix, LinearLayout baseMatrix,
            ImageView pointBuffer, TextView invertedMatrix, TextView pageMatrix) {
        variant = 3;
        this.viewMatrix = viewMatrix;
        this.pdfPage = pdfPage;
        this.pdfPageOffsetX = pdfPageOffsetX;
        this.pdfPageOffsetY = pdfPageOffsetY;
        this.scaledPageHeight = scaledPageHeight;
        this.scaledPageWidth = scaledPageWidth;
        this.scratchMatrix = scratchMatrix;
        this.baseMatrix = baseMatrix;
        this.pointBuffer = pointBuffer;
        this.invertedMatrix = invertedMatrix;
        this.pageMatrix = pageMatrix;
    }

    public PdfPageHolder(LinearLayout baseMatrix, ImageView scaledPageHeight, TextView viewMatrix, TextView pdfPage,
            TextView pdfPageOffsetX, TextView pdfPageOffsetY, TextView scratchMatrix, ImageView pointBuffer,
            RelativeLayout scaledPageWidth, View invertedMatrix, View pageMatrix) {
        variant = 2;
        this.baseMatrix = baseMatrix;
        this.scaledPageHeight = scaledPageHeight;
        this.viewMatrix = viewMatrix;
        this.pdfPage = pdfPage;
        this.pdfPageOffsetX = pdfPageOffsetX;
        this.pdfPageOffsetY = pdfPageOffsetY;
        this.scratchMatrix = scratchMatrix;
        this.pointBuffer = pointBuffer;
        this.scaledPageWidth = scaledPageWidth;
        this.invertedMatrix = invertedMatrix;
        this.pageMatrix = pageMatrix;
    }

    public PdfPageHolder(LinearLayout baseMatrix, LinearLayout viewMatrix, LinearLayout pdfPage,
            ImageButton pdfPageOffsetX, RelativeLayout scaledPageWidth, ImageView scaledPageHeight,
            PDFView scratchMatrix, Button pointBuffer, Button invertedMatrix, ImageButton pdfPageOffsetY,
            x.c_2 pageMatrix) {
        variant = 0;
        this.baseMatrix = baseMatrix;
        this.viewMatrix = viewMatrix;
        this.pdfPage = pdfPage;
        this.pdfPageOffsetX = pdfPageOffsetX;
        this.scaledPageWidth = scaledPageWidth;
        this.scaledPageHeight = scaledPageHeight;
        this.scratchMatrix = scratchMatrix;
        this.pointBuffer = pointBuffer;
        this.invertedMatrix = invertedMatrix;
        this.pdfPageOffsetY = pdfPageOffsetY;
        this.pageMatrix = pageMatrix;
    }

    public PdfPageHolder(LinearLayout baseMatrix, ImageView scaledPageHeight, TextView pdfPage,
            RelativeLayout scaledPageWidth, LinearLayout viewMatrix, RecyclerView pdfPageOffsetX, Button pointBuffer,
            EditText pdfPageOffsetY, ImageView scratchMatrix, RelativeLayout invertedMatrix, x.c_2 pageMatrix) {
        variant = 1;
        this.baseMatrix = baseMatrix;
        this.scaledPageHeight = scaledPageHeight;
        this.pdfPage = pdfPage;
        this.scaledPageWidth = scaledPageWidth;
        this.viewMatrix = viewMatrix;
        this.pdfPageOffsetX = pdfPageOffsetX;
        this.pointBuffer = pointBuffer;
        this.pdfPageOffsetY = pdfPageOffsetY;
        this.scratchMatrix = scratchMatrix;
        this.invertedMatrix = invertedMatrix;
        this.pageMatrix = pageMatrix;
    }
}
