/*
 * Persists a home screen grid and everything hanging off it for one event and client. When asked
 * to update, it first removes the grids already stored under the same event ID and grid type,
 * deleting each record's children before the record itself and ending with the grid. It then saves
 * the new grid first and each child after its parent. The event ID is stamped on every record, and
 * the client ID on the grid, widgets, icons, rows, subwidgets and ads. Where a parent must refer
 * to a child saved after it, the parent is written again with update2 once the child exists.
 */
package com.velnevio.mydefaultpname.tiles;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.adview.AdView;
import com.velnevio.mydefaultpname.adview.AdViewDao;
import com.velnevio.mydefaultpname.home.HomeScreenGrid;
import com.velnevio.mydefaultpname.home.HomeScreenGridRepository;
import com.velnevio.mydefaultpname.home.HomeScreenIcon;
import com.velnevio.mydefaultpname.home.HomeScreenIconDao;
import com.velnevio.mydefaultpname.home.HomeScreenWidget;
import com.velnevio.mydefaultpname.home.HomeScreenWidgetDao;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.tiles.sponsors.SponsorScreen;
import com.velnevio.mydefaultpname.tiles.sponsors.SponsorScreenCache;
import com.velnevio.mydefaultpname.tiles.sponsors.SponsorScreenImageSet;
import com.velnevio.mydefaultpname.tiles.sponsors.SponsorScreenImageSetDao;
import com.velnevio.mydefaultpname.tiles.sponsors.SponsorScreenProgress;
import com.velnevio.mydefaultpname.tiles.sponsors.SponsorScreenProgressDao;
import com.velnevio.mydefaultpname.tiles.sponsors.SponsorScreenWidget;
import com.velnevio.mydefaultpname.tiles.sponsors.SponsorScreenWidgetDao;
import com.velnevio.mydefaultpname.tiles.stickybanner.StickyBanner;
import com.velnevio.mydefaultpname.tiles.stickybanner.StickyBannerDao;
import com.velnevio.mydefaultpname.tiles.stickybanner.StickyBannerGroup;
import com.velnevio.mydefaultpname.tiles.stickybanner.StickyBannerGroupDao;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class HomeScreenGridSaver {

    /**
     * The grid to be saved.
     */
    private HomeScreenGrid grid;

    /**
     * The App Event ID to associate to the grid.
     */
    private final String appEventID;

    /**
     * The App Client ID to associate to the grid.
     */
    private final String appClientID;

    /**
     * Create a new instance of the {@code HomeScreenGridSaver}
     * for the passed in grid, eventID, and clientID.
     * @param newGrid the grid to save
     * @param newEventId the eventID to associate to the grid.
     * @param newClientId the clientID to associate to the grid.
     */
    public HomeScreenGridSaver(HomeScreenGrid newGrid, String newEventId, String newClientId) {
    	// grid may be null; saveGrid then skips every read and write.
    	grid = newGrid;
    	appEventID = newEventId;
    	appClientID = newClientId;
    }
    
    /**
     * Saves each grid record, and their attributes.
     */
    public final void saveGrid(boolean update) {
        // Every DAO and repository is created from the application instance up front, before the
        // null check on grid.
        HomeScreenGridRepository gridRepository         = new HomeScreenGridRepository(EventScribeApplication.getInstance());
    	HomeScreenIconDao iconDao 						= new HomeScreenIconDao(EventScribeApplication.getInstance());
    	TileRowDao rowDao 								= new TileRowDao(EventScribeApplication.getInstance());
    	SubwidgetRepository subwidgetRepository 		= new SubwidgetRepository(EventScribeApplication.getInstance());
    	AdViewDao adViewDao 							= new AdViewDao(EventScribeApplication.getInstance());    	
    	StickyBannerDao stickyBannerDao 				= new StickyBannerDao(EventScribeApplication.getInstance());
    	StickyBannerGroupDao stickyBannerGroupDao 		= new StickyBannerGroupDao(EventScribeApplication.getInstance());

    	HomeScreenWidgetDao widgetDao 					= new HomeScreenWidgetDao(EventScribeApplication.getInstance());
    	    	
    	SponsorScreenCache screenCache 					= new SponsorScreenCache(EventScribeApplication.getInstance());
    	SponsorScreenImageSetDao imageSetDao 			= new SponsorScreenImageSetDao(EventScribeApplication.getInstance());
    	SponsorScreenWidgetDao screenWidgetDao 			= new SponsorScreenWidgetDao(EventScribeApplication.getInstance());
    	SponsorScreenProgressDao progressDao 			= new SponsorScreenProgressDao(EventScribeApplication.getInstance());
    	    	
        if (grid != null) {
        	// if we are updating, we should try to delete any existing widgets. 
            QueryParams gridFilters = new QueryParams();
            // Existing grids match on event ID and grid type only, so a grid of another type for
            // the same event is kept.
            gridFilters.addEquals("appEventID", appEventID);
            gridFilters.addEquals("gridType", grid.getGridType());
        	List<HomeScreenGrid> existingGrid = gridRepository.query2(gridFilters);
            
        	// Without update, the existing grids are left in place and the new grid is saved next
        	// to them.
        	if (update) {
        		int gridCount = existingGrid.size();
        		for (int i = 0; i < gridCount; i++) {
        			HomeScreenGrid currentGrid = existingGrid.get(i);
        			        			
        			// Deletion reads the Collection accessors of the stored records, while saving
        			// below reads the list accessors of the new grid.
        			Collection<HomeScreenWidget> existingWidgets = currentGrid.getWidgetsCollection();
        			for (HomeScreenWidget currentWidget : existingWidgets) {
        			    // remove icons
        				for (HomeScreenIcon currentIcon : currentWidget.getIconCollection()) {
        					iconDao.delete2(currentIcon);
        				}
        				
        				// remove rows
        				for (TileRow currentRow : currentWidget.getTileRowCollection()) {
        					
        					// first remove subwidgets.
        					for (Subwidget currentSubwidget : currentRow.getSubwidgetCollection()) {
        						subwidgetRepository.delete2(currentSubwidget);
        					}
        					
        					rowDao.delete2(currentRow);
        				}

        				// remove ads
        				for (AdView currentAD : currentWidget.getAdViewCollection()) {
        					adViewDao.delete2(currentAD);
        				}
        				
        				// remove sponsor screen content
        				if (currentWidget.getScreen() != null) {
        					
        					SponsorScreen sponsorScreen = currentWidget.getScreen();
        					// The screen is refreshed through the cache before its widget
        					// collection is read, and the screen itself is deleted only after its
        					// widgets, their image sets and their progress.
        					screenCache.refresh2(sponsorScreen);
        					
        					for (SponsorScreenWidget sswidget : sponsorScreen.getWidgetsCollection()) {
        						for (SponsorScreenImageSet currentImageSet : sswidget.getImageSet()) {
        							imageSetDao.delete2(currentImageSet);
        						}
        						
        						// Progress is optional, so only a non-null one is deleted, and it
        						// goes before the widget that holds it.
        						if (sswidget.getProgress() != null) progressDao.delete2(sswidget.getProgress());
        						screenWidgetDao.delete2(sswidget);
        					}
        					
        					screenCache.delete2(sponsorScreen);
        				}
        				
        				// remove widgets
        				widgetDao.delete2(currentWidget);
        			}
        			// remove sticky banners
        			StickyBannerGroup oldStickyBanners = currentGrid.getStickyBanners();
        			// Both the banner group and its collection are optional; the group is deleted
        			// even when it has no collection.
        			if (oldStickyBanners != null) {
        				if (oldStickyBanners.getBannerCollection() != null) {
	        				for (StickyBanner currentBanner: oldStickyBanners.getBannerCollection()) {
	        					stickyBannerDao.delete2(currentBanner);
	        				}
        				}
        				stickyBannerGroupDao.delete2(oldStickyBanners);
        			}
        			        			
        			// The grid goes last, after every record that belongs to it has been removed.
        			gridRepository.delete2(currentGrid);
        		}
        	}
        	
        	// The IDs are set on the grid before saveOrUpdate so they are stored with it.
        	grid.setAppClientID(appClientID);
        	grid.setAppEventID(appEventID);
        	
            // The grid is saved first; the sticky banners and widgets below are linked to it
            // afterwards.
            gridRepository.saveOrUpdate(grid);
            
            // save sticky banners
            if (grid.getStickyBanners() != null) {
            	StickyBannerGroup stickyBanners = grid.getStickyBanners();
            	stickyBanners.setAppEventID(grid.getAppEventID());
            	
            	// The group is inserted before its banners, each of which is linked to it; the
            	// grid is then written again so its stored record carries the group.
            	stickyBannerGroupDao.insert(stickyBanners);
            	
            	if (stickyBanners.getBanners() != null) {
	            	int bannerCount = stickyBanners.getBanners().size();
	            	for (int i = 0; i < bannerCount; i++) {
	            		StickyBanner banner = stickyBanners.getBanners().get(i);
	            		// Banners take the event ID from the grid, which equals appEventID after
	            		// the stamping above.
	            		banner.setAppEventID(grid.getAppEventID());
	            		banner.setStickyBanners(stickyBanners);
	            		stickyBannerDao.insert(banner);
	            	}
            	}
            	
            	grid.setStickyBanners(stickyBanners);
            	gridRepository.update2(grid);
            }
            
            // Null entries in the widget list are skipped; icons, subwidgets, ads and sponsor
            // screen widgets get no such check, so a null one throws a NullPointerException on its
            // first setter.
            for (HomeScreenWidget widget : grid.getWidgets()) {
            	if (widget != null) {
            		widget.setAppEventID(appEventID);
            		widget.setAppClientID(appClientID);
            		widget.setHomeScreenGrid(grid);
            		// The widget is inserted before its children so each of them is linked to a
            		// stored widget.
            		widgetDao.insert(widget);
            		
            		// save Icons
            		if (widget.getIcons() != null) {
                		int iconCount = widget.getIcons().size();
                		for (int i = 0; i < iconCount; i++) {
                    		HomeScreenIcon icon = widget.getIcons().get(i);
                    		icon.setAppEventID(appEventID);
                    		icon.setAppClientID(appClientID);
                    		icon.setHomeScreenWidget(widget);
                    		iconDao.insert(icon);
                    	}
            		}
            		
            		// save TileRows if necessary
            		if (widget.getRows() != null) {
            			for (TileRow tileRow : widget.getRows()) {
            				// Null rows are skipped; each row is inserted before its subwidgets,
            				// which are then linked to it.
            				if (tileRow != null) {
            					tileRow.setAppClientID(appClientID);
                				tileRow.setAppEventID(appEventID);
                				tileRow.setWidget(widget);
                				rowDao.insert(tileRow);
                				
                				// save subwidgets if necessary
            					if (tileRow.getSubwidgets() != null) {
            						for (Subwidget subwidget : tileRow.getSubwidgets()) {
            							subwidget.setAppClientID(appClientID);
                        				subwidget.setAppEventID(appEventID);
                        				subwidget.setTileRow(tileRow);
                        				subwidgetRepository.insert(subwidget);
            						}
            					}
            				}
            			}
            			
            		}
            		
            		// add advertisements if necessary                		
            		if (widget.getAds() != null) {
            			for (AdView ad : widget.getAds()) {
            				ad.setAppClientID(appClientID);
            				ad.setAppEventID(appEventID);
            				ad.setHomeScreenWidget(widget);
            				adViewDao.insert(ad);
            			}
            		}
            		
            		// save sponsor screen content
            		if (widget.getScreen() != null) {
            			SponsorScreen sponsorScreen = widget.getScreen();
            			sponsorScreen.setAppEventID(appEventID);
            			sponsorScreen.setHomeScreenWidget(widget);
            			
            			// The screen is inserted after the widget it points to, and the widget is
            			// then written again with update2 so its stored record also refers to the
            			// screen.
            			screenCache.insert(sponsorScreen);
            			widget.setScreen(sponsorScreen);
            			widgetDao.update2(widget);
            			
            			
                    	// save widgets, progress, and images
                    	if (sponsorScreen.getWidgets() != null) {
                    		for (int i = 0; i < sponsorScreen.getWidgets().size(); i++) {
                    			// Each sponsor screen widget is inserted before its progress and
                    			// image sets, so both can be linked to a stored widget.
                    			SponsorScreenWidget sswidget = sponsorScreen.getWidgets().get(i);
                        		sswidget.setAppEventID(appEventID);
                        		sswidget.setSponsorScreen(sponsorScreen);
                        		screenWidgetDao.insert(sswidget);
                        		
                        		if (sswidget.getProgress() != null) {
                            		SponsorScreenProgress sswprogress = sswidget.getProgress();
                            		sswprogress.setAppEventID(appEventID);
                                   	// Progress is inserted after its widget, so the widget is
                                   	// written a second time to record the link.
                                   	progressDao.insert(sswprogress);
                                   	
                                   	sswidget.setProgress(sswprogress);
                                   	screenWidgetDao.update2(sswidget);
                            	}
                            	
                               	if (sswidget.getImages() != null) {
                         		   // Each map key is stored on its image set as the dictionary
                         		   // name, so the key is kept after saving; sets are inserted in
                         		   // the map's iteration order.
                         		   for (Map.Entry<String, SponsorScreenImageSet> set : sswidget.getImages().entrySet()) {
                         		      String key = set.getKey();
                         		      SponsorScreenImageSet ssimageset = set.getValue();
                         		      ssimageset.setAppEventID(appEventID);
                         		      ssimageset.setImageDictionaryName(key);
                         		      ssimageset.setSponsorScreenWidget(sswidget);
                         		      imageSetDao.insert(ssimageset);
                         		   }
                         		}
                    		}
            			}        			
                    	
            		}
            		
            		
            	}
            }
            
        	widgetDao.close();
        }
        

        
        // close all DAOs after completion
    	iconDao.close();
    	gridRepository.close();
    	rowDao.close();
    	subwidgetRepository.close();
    	adViewDao.close();    	
    	stickyBannerDao.close();
    	stickyBannerGroupDao.close();
    	screenCache.close();
    	progressDao.close();
    	imageSetDao.close();
    	screenWidgetDao.close();
    }
}
