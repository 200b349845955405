/*
 * Coins pulled toward the hero, kept in one static Vector shared by all instances. generate adds a
 * coin, and paintAll draws the coins in list order. updateAll steps each coin toward the centre of
 * the hero rectangle; once a coin lands inside, it is scored once, plays its collect animation and
 * is then removed. reset empties the list.
 */
package com.garlevel.knighttestgame.customShapes;

import com.garlevel.gtantra.GAnim;
import com.garlevel.knighttestgame.helper.ParabolicUtil;
import com.indiagames.arjunprince.Constant;
import com.indiagames.arjunprince.KnightTestEngine;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class CoinMagnet {

    int x, y;
    private boolean coinCollide = false;
    /**
     * Maximum number of pixels a coin moves per updateAll call.
     */
    public static final int SPEED = 30;
    private GAnim coinAnim = new GAnim(Constant.effectsTantra, 0);
    private GAnim coinCollect = new GAnim(Constant.effectsTantra, 4);
    private static Vector coins = new Vector();

    public CoinMagnet(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void PAINT(Graphics g) {
        if (!coinCollide) {
            coinAnim.render(g, x, y, 0, true);
        } else if (coinCollide && !coinCollect.isAnimationOver()) {
            coinCollect.render(g, x, y, 0, false);
        }
    }

    public static void paintAll(Graphics g) {
        for (int i = 0; i < coins.size(); i++) {
            CoinMagnet object = (CoinMagnet) coins.elementAt(i);
            object.PAINT(g);
        }
    }

    public static void updateAll(int heroX, int heroY, int heroW, int heroH) {
        for (int i = 0; i < coins.size(); i++) {
            CoinMagnet object = (CoinMagnet) coins.elementAt(i);
            if (update(object, heroX, heroY, heroW, heroH)) {
                // count each coin only once, not on every frame of its collect animation
                if (!object.coinCollide) {
                    coinCollided();
                }
                object.coinCollide = true;
                // Removal waits for the collect animation to finish, and i-- keeps the loop from
                // skipping the element that shifts into slot i.
                if (object.coinCollect.isAnimationOver()) {
                    coins.removeElementAt(i);
                    i--;
                }
            }
        }
    }

    private static void coinCollided() {
        KnightTestEngine.collectedCoin++;
        KnightTestEngine.score += 100;
    }

    public static void reset() {
        coins.removeAllElements();
    }

    public static void generate(int coinX, int coinY) {
        coins.addElement(new CoinMagnet(coinX, coinY));
    }

    /*
     * This method checks that if the coin is not at the position of collecting
     * it then change the coordinate according to moving destwards the targeted
     * area return true if the coin object reaches it's destination.
     */
    public static boolean update(CoinMagnet coin, int destx, int desty,
            int destWidth, int destHeight) {
        // Speed is capped at the remaining distance so the coin does not overshoot; below 3 pixels
        // the coin counts as arrived without the rectangle test.
        int speed = SPEED;
        int finalX = destx + (destWidth >> 1);
        int finalY = desty + (destHeight >> 1);
        int dist = getApproxDistance(coin.x, coin.y, finalX, finalY);
        if (dist < speed) {
            speed = dist;
        }
        if (speed < 3) {
            return true;
        }
        // The direction comes from getSlope, and each product is shifted right by 14 to divide by
        // 16384. For example, speed 30 with a value of 16384 moves the coin 30 pixels.
        int theta = ParabolicUtil.getSlope(coin.x, coin.y, finalX, finalY);
        long largeValue = speed * ParabolicUtil.cos(theta);
        largeValue >>= 14;
        coin.x += largeValue;
        largeValue = speed * ParabolicUtil.sin(theta);
        largeValue >>= 14;
        coin.y += largeValue;
        // After the move, arrival means the coin's point lies inside the hero rectangle.
        return isInRect(destx, desty, destWidth, destHeight, coin.x, coin.y);
    }

    /*
     * Checks if the coin is in the target reached
     */
    public static boolean isInRect(int xPos, int yPos, int width, int height,
            int x, int y) {
        // The edges are inclusive: a point exactly on xPos + width or yPos + height counts as
        // inside.
        if (x < xPos) {
            return false;
        }
        if (x > xPos + width) {
            return false;
        }
        if (y < yPos) {
            return false;
        }
        if (y > yPos + height) {
            return false;
        }
        return true;
    }

    public static Random random = new Random();

    public static int getRandomNumber(int min, int max) {
        // Equal bounds return 0, not min. Otherwise, for max > min, the result is min plus a value
        // from 0 to max - min - 1.
        if (max == min) {
            return 0;
        }
        int randomNum = Math.abs(random.nextInt());
        return min + Math.abs(randomNum % (max - min));
    }

    /*
     * This method calculates the distance between points.
     */
    public static int getApproxDistance(int x1, int y1, int x2, int y2) {
        // Approximates Euclidean distance without a square root as about (246*max + 102*min) /
        // 256. For dx 30 and dy 40 this gives (9840 + 3060) >> 8 = 50, the exact value.
        int dx = Math.abs(x1 - x2);
        int dy = Math.abs(y1 - y2);
        int min, max;
        if (dx < dy) {
            min = dx;
            max = dy;
        } else {
            min = dy;
            max = dx;
        }
        return (((max << 8) + (max << 3) - (max << 4) - (max << 1)
                + (min << 7) - (min << 5) + (min << 3) - (min << 1)) >> 8);
    }
}
