package com.velbelix.clerk.view;

/**
 * One tick of the slide show timer.
 */
class SlideShowTask implements Runnable {
    final SlideShowView slideShow;

    SlideShowTask(SlideShowView slideShow) {
        this.slideShow = slideShow;
    }

    @Override
    public void run() {
        slideShow.nextPage();
    }
}
