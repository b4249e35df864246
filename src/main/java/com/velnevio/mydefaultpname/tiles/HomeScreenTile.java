package com.velnevio.mydefaultpname.tiles;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.home.HomeScreenGrid;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.home.HomeScreenWidgetWidths;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;

/**
 * The default implementation of the <code>ViewProvider</code> interface that can
 * be used by a {@link HomeScreenWidget}.
 *
 */
public class HomeScreenTile implements ViewProvider {

    /**
     * Holds type data for this <code>HomeScreenTile</code>.
     */
    private HomeScreenWidget widget = null;

    /**
     * Holds logic for config for the <code>View</code> implementation delegate.
     */
    private ViewFactory viewFactory = null;

    /**
     * This is a reference to the tile row tile's parent grid.
     */
    private HomeScreenGrid grid = null;

    /**
     * The total number of columns in the home screen's main grid.
     */
    private int columns;

    /**
     * Conference this tile represents data for.
     */
    protected Conference conference;

    /**
     * The factory used to generate a <code>View.OnClickListener</code> used by the
     * tiles on the home screen main grid.
     */
    protected ClickListenerProvider clickListenerFactory;

    /**
     * An all-args constructor.
     * @param aGrid the parent for this tile
     * @param aWidget the model data
     * @param aConference the data about the conference
     * @param aColumns the number of columns in the grid
     * @param aClickListenerFactory the factory used to create click listeners for this tile
     */
    public HomeScreenTile(final HomeScreenGrid aGrid, final HomeScreenWidget aWidget,
                          final Conference aConference, final int aColumns,
                          final ClickListenerProvider aClickListenerFactory) {
        this.columns = aColumns;
        this.widget = aWidget;
        this.grid = aGrid;
        this.conference = aConference;
        this.clickListenerFactory = aClickListenerFactory;
    }

    /**
     * Set the view factory.
     *
     * @param factory to be stored for creating views
     */
    protected final void setViewFactory(final ViewFactory factory) {
        this.viewFactory = factory;
    }

    /**
     * The widget this tile displays.
     */
    protected final HomeScreenWidget getWidget() {
        return widget;
    }

    /**
     * This is a reference to the tile row tile's parent grid.
     */
    protected final HomeScreenGrid getGrid() {
        return grid;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final View createView(final Context appContext) {
        return viewFactory.createView(appContext);
    }

    /**
     * Determines the height of the tile based on width, height, and device.
     *
     * @param context the context for the view
     * @return the total height of the current tile in pixels
     */
    protected final float getTileHeight(final Context context) {
        // Determine scaleFactor
        boolean scaleWidgetConfigured = false;
        int scaleFactor = 12;
        if(isSmallScreen(context) && !isLandscape(context) && grid.isPhonePortModeOn()) {
            scaleFactor = 6;
            scaleWidgetConfigured = true;
        }

        float width;
        if (isLandscape(context)) {
            width = DeviceUtils.getLargerScreenDimension();
        }
        else {
            width = DeviceUtils.getSmallerScreenDimension();
        }
        float widgetWidth = (1f / (float) scaleFactor)
                * (width - (((float) scaleFactor + 1) * grid.getCellSpacing()));

        float widgetHeight = 1;
        float widgetDimension = widget.getWidth();
        if((widgetDimension > scaleFactor || (scaleWidgetConfigured
                && widgetDimension >= 3.96)) && !"qrView".equals(widget.getType())
                && !"grabBag".equals(widget.getType())
                && !"countDown".equals(widget.getType())
                && ((widget.getHomeScreenGrid() != null  && !"GrabBag".equals(widget.getHomeScreenGrid().getGridType())) || widget.getHomeScreenGrid() == null)
                && widget.isPhoneRescaleAllowed()) {
            widgetHeight = widgetDimension / (float) scaleFactor;
        }

        float height = widgetHeight * widget.getHeight() * widgetWidth;

        if (StringUtils.hasText(widget.getHeightScale()) && !"iconView".equals(widget.getType())) {
            try {
                Float heightScale = Float.valueOf(widget.getHeightScale());
                height *= heightScale;
            } catch (NumberFormatException ignore) {
            }
        }

        if (isLandscape(context)) {
            float heightScale = 0.6f;
            if(isSmallScreen(context) && "countDown".equals(widget.getType())) {
                heightScale = 0.8f;
            }
            height = (float) (height * (heightScale));
        } else {
            height = (float) (height * 0.85);
        }
        return height;
    }

    /**
     * Returns the amount of columns that this tile should span.
     * @return number of columns this tile takes up out of the total
     */
    public final float getColumnSpan() {
        return HomeScreenWidgetWidths.clampWidth(widget, columns);
    }

    /**
     * Determine the pixel width of the given tile according to the grid.
     * @param appContext the context for the view
     * @return the number of pixels that this tile should span horizontally
     */
    protected final int getPixelWidth(final Context appContext) {
        float screenWidth;
        if (isLandscape(appContext)) {
            screenWidth = DeviceUtils.getLargerScreenDimension();
        } else {
            screenWidth = DeviceUtils.getSmallerScreenDimension();
        }
        return (int) (screenWidth * (getColumnSpan() / (float) columns));
    }

    /**
     * @return true if in landscape mode
     */
    protected static boolean isLandscape(final Context context) {
        return context.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * @return if this is a small screen
     */
    private static boolean isSmallScreen(final Context context) {
        return !context.getResources().getBoolean(R.bool.islarge);
    }

    protected final int getColumns() {
        return columns;
    }
}
