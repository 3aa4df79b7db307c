/*
 * The single task the controller posts and cancels; each run calls turn, which posts this same
 * instance again.
 */
package com.soltevel.library.customizeView.advertisement;

/**
 * Turns the carousel to its next page.
 */
class AdvertisementTurnRunnable implements Runnable {
    final AdvertisementController controller;

    AdvertisementTurnRunnable(AdvertisementController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.turn();
    }
}
