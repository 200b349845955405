/*
 * Abstract base for effects that draw themselves onto a Graphics through PAINT.
 */
package com.garlevel.effectengine;

import javax.microedition.lcdui.Graphics;

public abstract class EffectShape {

    
    public abstract void PAINT(Graphics g );

    
}
