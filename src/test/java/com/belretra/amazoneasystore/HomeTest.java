package com.belretra.amazoneasystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {

    private GridView grid;
    private ViewGroup banners;

    private void startHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = home.findViewById(R.id.grid);
        // The slider's first child is the row that banners are added to, so its child count is the
        // banner count.
        banners = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner_slider1)).getChildAt(0);
    }

    @Test
    public void categoriesFillTheGridWithTheirImages() throws Exception {
        startStore();
        startHome();
        waitFor(() -> grid.getAdapter() != null && progressDismissed());
        assertEquals(4, grid.getAdapter().getCount());
        assertTrue(progressDismissed());
        // Passing null as the old view builds a fresh cell; its image loads asynchronously, hence
        // the second wait.
        ImageView cell = (ImageView) grid.getAdapter().getView(0, null, grid);
        waitFor(() -> cell.getDrawable() != null);
        assertTrue(cell.getDrawable() != null);
    }

    @Test
    public void bannerTapOpensItsOffer() throws Exception {
        startStore();
        startHome();
        waitFor(() -> banners.getChildCount() == 2);
        banners.getChildAt(1).performClick();
        Intent offer = nextStarted();
        assertEquals(Intent.ACTION_VIEW, offer.getAction());
        assertEquals("http://store-api.example/offers/books", offer.getDataString());
    }

    @Test
    public void cellOpensItsCategory() throws Exception {
        startStore();
        startHome();
        waitFor(() -> grid.getAdapter() != null);
        grid.performItemClick(null, 1, 1);
        Intent open = nextStarted();
        assertEquals(ItemActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("position"));
    }

    @Test
    public void errorOrEmptyAnswerLeavesGridAndSliderEmpty() throws Exception {
        // A 500 and a 200 with a JSON null body must both end with the dialog gone and nothing
        // filled; the server is stopped each round because answerAll starts a new one.
        for (int code : new int[] {500, 200}) {
            answerAll(code, "null");
            startHome();
            waitFor(AppTest::progressDismissed);
            assertTrue(progressDismissed());
            assertNull(grid.getAdapter());
            assertEquals(0, banners.getChildCount());
            server.stop(0);
        }
    }
}
