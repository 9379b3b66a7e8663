/*
 * Draws one player's fighter sprite onto a Canvas2 inside a batch bound to the player's atlas
 * texture, so begin must run before any draw method and end after them. Each draw method picks a
 * region, either a frame chosen from player.posX, fighter.speed or player.totalTime or a fixed
 * region of the sheet or GameAssets, and draws it at the given point with its width multiplied by
 * player.hp or player.damage. Several draw methods and setPosition also write player fields such
 * as energy, maxJumpHeight and position, so calling them changes game state as well as the
 * picture.
 */
package game.render;

import game.Fighter;
import game.Fighter2;
import game.GameAssets;
import graphics.Texture;
import graphics.TextureRegion;
import engine.BaseRenderer;
import graphics.Canvas2;

/**
 * Holds references to the shared canvas, the fight and the player being drawn; the atlas texture
 * is taken from the player's sheet when the renderer is built.
 */
public class KiritoRenderer extends BaseRenderer {
    Canvas2 canvas;
    Fighter fighter;
    Fighter2 player;
    Texture atlas;
    /**
     * Last region picked by a draw method; each draw method overwrites it before drawing, so it
     * carries nothing from one call to the next.
     */
    TextureRegion region;

    public KiritoRenderer(Canvas2 canvas, Fighter fighter, Fighter2 player) {
        this.canvas = canvas;
        this.fighter = fighter;
        this.player = player;
        // The player's sprite atlas must be set before construction, because the texture is read
        // from it on the next line.
        this.sheet = player.spriteAtlas;
        atlas = sheet.sheetTexture;
        // the opponent is whichever side of the fight this player is not
        if (player==fighter.getOpponent())
            owner = fighter.getTarget();
        else
            owner = fighter.getOpponent();
        // Constructing this renderer turns on airAttack for the player as a side effect.
        player.airAttack = true;
    }
        
    @Override
    public void begin() {
        // Binds the atlas texture for the batch, so every region drawn until end must come from
        // that texture.
        canvas.beginBatch(atlas);
    }
    
    @Override
    public void end() {
        canvas.endBatch();
    }

    @Override
    public void drawIdle(float x, float y) {
        region = sheet.idleFrames.getFrame(player.posX, player);
        // The width 128 is multiplied by player.damage, while the height stays at 128.
        canvas.draw(x, y, 128*player.damage, 128, region);
    }
    
    @Override
    public void drawState16(float x, float y) {
        region = sheet.spikeRegion;
        canvas.draw(x, y, 128*player.damage, 128, region);
    }
    
    @Override
    public void drawBeamFront(float x, float y) {
        region = GameAssets.teleportStand;
        canvas.draw(x, y, 128*player.damage, 128, region);
    }
    
    @Override
    public void drawState21(float x, float y) {
        region = sheet.portRegion;
        canvas.draw(x, y, 128*player.damage, 128, region);
    }
    
    @Override
    public void drawState11(float x, float y) {
        region = sheet.groundRegion;
        canvas.draw(x, y, 128*player.hp, 128, region);
    }

    @Override
    public void drawState3(float x, float y) {
        region = sheet.hurtFrames.getFrame(player.posX, player);
        // Drawing this state writes energy 1 into the player on every call, not only the first
        // one.
        player.energy = 1;
        canvas.draw(x, y, 128*player.hp, 128, region);
    }

    @Override
    public void drawState4(float x, float y) {
        region = sheet.fallFrames.getFrame(player.posX, player);
        player.energy = 1;
        canvas.draw(x, y, 128*player.hp, 128, region);
    }

    @Override
    public void drawState12(float x, float y) {
        region = sheet.wallRegion;
        canvas.draw(x, y, 128*player.hp, 128, region);
    }

    @Override
    public void drawState5(float x, float y) {
        region = sheet.jumpFrames.getFrame(player.posX, player);
        // Drawing this state sets energy to 2; the hurt and fall states above set it to 1.
        player.energy = 2;
        canvas.draw(x, y, 128*player.hp, 128, region);
    }

    @Override
    public void drawState19(float x, float y) {
        region = sheet.walkFrames.getFrame(player.posX, player);
        // Size comes from the frame itself, doubled; a 96 by 64 frame is drawn 192 wide times
        // player.hp and 128 high.
        float width = region.width, height=region.height;
        // All three branches make the same draw call, so the mode does not change the output here.
        if (player.mode==3||player.mode==4||player.mode==5) {
            canvas.draw(x, y, 2*width*player.hp, 2*height, region);
        } else if (player.mode==6||player.mode==7) {
            canvas.draw(x, y, 2*width*player.hp, 2*height, region);
        } else 
            canvas.draw(x, y, 2*width*player.hp, 2*height, region);
    }

    @Override
    public void drawState20(float x, float y) {
        region = sheet.deathFrames.getFrame(player.posX, player);
        player.energy = 3;
        
        // Mode 0 has no break, so it sets maxJumpHeight to 160 and then falls into the mode 1
        // draw.
        switch (player.mode) {
        case 0:
            player.maxJumpHeight = 160;
        case 1:
            canvas.draw(x, y, 128*player.hp, 128, region);
            break;
        case 2:
            canvas.draw(x, y, 256*player.hp, 128, region);
            break;
        default:
            // For any mode above 2 the frame is drawn 256 wide and moved right by 94 times
            // player.hp; with hp 1 it starts at x+94.
            canvas.draw(x+94*player.hp, y, 256*player.hp, 128, region);
            break; 
        }
    }
    
    // moves the player forward during some frames of the strike moves
    @Override
    public void setPosition(float x, float y) {
        // Only spawnCount values 6 and 19 do anything here; any other value leaves the player
        // untouched.
        if (player.spawnCount == 6) {
            player.energy = 6;
            if (player.mode==5||player.mode==6||player.mode==9)
                if (!fighter.paused && !fighter.grounded) {
                    // Position and box are moved together by the same amount so the box stays
                    // aligned with the sprite; with hp -1 both move 5 units left.
                    player.position.x += 5*player.hp;
                    player.box.position.x += 5*player.hp;
                }
        } else if (player.spawnCount==19) {
            player.energy = 5;
            // In mode 0 this sets maxJumpHeight to 50, while drawState20 sets it to 160 in the
            // same mode.
            if (player.mode==0)
                player.maxJumpHeight = 50;
            if (player.mode==3||player.mode==4||player.mode==5)
                if (!fighter.paused && !fighter.grounded) {
                    player.position.x += 7*player.hp;
                    player.box.position.x += 7*player.hp;
                }
        }  
    }

    @Override
    public void drawState7(float x, float y) {
        region = sheet.swimFrames.getFrame(player.posX, player);
        player.energy = 6;
        
        // These modes draw a 192-wide rotated frame, turned by player.hp*90 (90 when hp is 1).
        if (player.mode==5||player.mode==6||player.mode==10)
            canvas.drawRotated(x, y, 192*player.hp, 128, player.hp*90, region);
        else if (player.mode==7||player.mode==8||player.mode==9) {
            canvas.drawRotated(x, y, 256*player.hp, 128, player.hp*90, region);
        } else
            canvas.draw(x, y, 128*player.hp, 128, region);
    }

    @Override
    public void drawState6(float x, float y) {
        region = sheet.flyFrames.getFrame(player.posX, player);
                
        if (player.mode==5||player.mode==6||player.mode==9)
            canvas.draw(x, y, 192*player.hp, 128, region);
        else if (player.mode==7||player.mode==8) {
            canvas.draw(x, y, 256*player.hp, 128, region);
        } else 
            canvas.draw(x, y, 128*player.hp, 128, region);
    }
    
    @Override
    public void drawState14(float x, float y) {
        region = sheet.groundRegion;
        canvas.draw(x, y, 128*player.hp, 128, region);
    }
    
    @Override
    public void drawState13(float x, float y) {
        region = sheet.floorRegion;
        canvas.draw(x, y, 128*player.hp, 128, region);
    }
    
    @Override
    public void drawGuard(float x, float y) {
        // Frames here are chosen by fighter.speed through getFrameAt instead of by player.posX.
        region = sheet.moveFrames.getFrameAt(fighter.speed, player);
        canvas.draw(x, y, 128*player.hp, 128, region);
    }
    
    @Override
    public void drawState10(float x, float y) {
        region = sheet.throwFrames.getFrameAt(fighter.speed, player);
        canvas.draw(x, y, 128*player.hp, 128, region);
    }
    
    @Override
    public void drawState17(float x, float y) {
        region = sheet.ropeRegion;
        canvas.draw(x, y, 128*player.damage, 128, region);
    }
    
    @Override
    public void drawIntro(float x, float y) {
        // Picks the frame from player.totalTime through getKeyFrame, as drawState8, drawScaled and
        // both walk methods also do.
        region = sheet.attackFrames.getKeyFrame(player.totalTime);
        canvas.draw(x, y, 128*player.hp, 128, region);     
    }
    
    @Override
    public void drawState18(float x, float y) {
        region = sheet.bridgeRegion;
        canvas.draw(x, y, 128*player.damage, 128, region);     
    }
    
    @Override
    public void drawState15(float x, float y) {
        region = sheet.pitRegion;
        canvas.draw(x, y, 128*player.hp, 128, region);
    }
    
    @Override
    public void drawState8(float x, float y) {
        region = sheet.climbFrames.getKeyFrame(player.totalTime);
        canvas.draw(x, y, 128*player.hp, 128, region);
    }
    
    @Override
    public void drawBeam(float x, float y) {
        region = GameAssets.teleportGround;
        canvas.draw(x, y, 128*player.damage, 128, region);
    }
    
    @Override
    public void drawScaled(float x, float y, float scalex, float scaley) {
        region = sheet.attackFrames.getKeyFrame(player.totalTime);
        // The caller's scalex is multiplied by player.hp, while scaley is used as given.
        canvas.draw(x, y, scalex*player.hp, scaley, region);     
    }
    
    @Override
    public void drawWalkLeft(float x, float y) {
        region = sheet.castFrames.getKeyFrame(player.totalTime);
        // Uses the same cast frame as drawWalkRight but with width -128 instead of 128; the sign
        // of the width is the only difference between the two.
        canvas.draw(x, y, -128, 128, region);     
    }
   
    @Override
    public void drawWalkRight(float x, float y) {
        region = sheet.castFrames.getKeyFrame(player.totalTime);
        canvas.draw(x, y, 128, 128, region);     
    }
    
    @Override
    public void reset() {}
    
    @Override
    public void drawPortrait(float x, float y, float scale) {
        // The portrait is drawn 4 units below y, 64 times scale wide and 64 high, with no player
        // factor.
        canvas.draw(x, y-4, 64*scale, 64, sheet.backgroundRegion);
    }
    
    @Override
    public void drawSupportPortrait(float x, float y, float scale) {
        canvas.draw(x, y, 32*scale, 32, sheet.backgroundRegion);
    }
    
    @Override
    public void reload() {
        // Disposes the atlas texture, so drawing with this renderer after reload would use a
        // disposed texture.
        atlas.dispose();
    }
}
