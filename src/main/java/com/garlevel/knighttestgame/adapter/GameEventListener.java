package com.garlevel.knighttestgame.adapter;

public interface GameEventListener {

    /*
     * A soft key of the current screen: 0 the left one, 1 the right one
     */
    void listenSoftKeys(int key);
}
