/*
 * Maps one character sprite sheet to the frame sequences and single images that the AssetProvider
 * getters return. The sheet is read as a grid of 64-pixel cells, with each region placed at
 * column*64, row*64. Several sequences run past the end of one row into the next, and some frames
 * are wider than a cell or start at half-cell offsets. Every getter that returns frames builds new
 * TextureRegion and Animation objects on each call, all cut from the one atlas texture loaded in
 * the constructor.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class CharacterAtlas4 extends AssetProvider {

    public CharacterAtlas4(GameActivity render){
        super(render);
        this.updater = render;
        // Nearest filtering samples the closest texel, so pixel-art edges stay sharp when the
        // sprite is scaled; every getter below reads this atlas field.
        atlas = new Texture(render, "hisoka.png",GL10.GL_NEAREST);
    }

    @Override
    public Animation getWalkFrames(){
        // Most walk frames are not single cells, and each one starts where the previous one ends,
        // so widths and x offsets must change together.
        final TextureRegion[] walk_frames = new TextureRegion[16];

        walk_frames[0] = new TextureRegion(atlas,6*64,3*64, 64, 64);
        walk_frames[1] = new TextureRegion(atlas,7*64,3*64, 64, 64);
        walk_frames[2] = new TextureRegion(atlas,8*64,3*64, 64, 64);
        walk_frames[3] = new TextureRegion(atlas,9*64,3*64, 64, 64);
        // Frame 4 starts at 640 and is 96 wide, so it ends at 736, which is frame 5's 11*64+32;
        // frame 5 is 128 wide and ends at 864, which is frame 6's 13*64+32.
        walk_frames[4] = new TextureRegion(atlas,(10*64),3*64, 96, 64);
        walk_frames[5] = new TextureRegion(atlas,(11*64)+32,3*64, 128, 64);
        walk_frames[6] = new TextureRegion(atlas,(13*64)+32,3*64, 128, 64);
        // The sequence wraps to row 4 at x 0, and the packing continues: 0+96 = 96 is frame 8's
        // 1*64+32, and 96+96 = 192 is frame 9's 3*64.
        walk_frames[7] = new TextureRegion(atlas,0*64,4*64, 96, 64);
        walk_frames[8] = new TextureRegion(atlas,(1*64)+32,4*64, 96, 64);
        walk_frames[9] = new TextureRegion(atlas,(3*64)+0,4*64, 96, 64);
        walk_frames[10] = new TextureRegion(atlas,(4*64)+32,4*64, 96, 64);
        walk_frames[11] = new TextureRegion(atlas,(6*64),4*64, 128, 64);
        walk_frames[12] = new TextureRegion(atlas,(8*64),4*64, 96, 64);
        // After frame 12 (512, 96 wide), the frames go back to 64 wide, starting at 608; the last
        // one ends at 800, where the front image begins.
        walk_frames[13] = new TextureRegion(atlas,(9*64+32),4*64, 64, 64);
        walk_frames[14] = new TextureRegion(atlas,(10*64+32),4*64, 64, 64);
        walk_frames[15] = new TextureRegion(atlas,(11*64+32),4*64, 64, 64);

        return new Animation(0.06f, walk_frames);
    }

    @Override
    public Animation getRunFrames(){
        return null;
    }

    @Override
    public Animation getFallFrames(){
        return null;
    }

    @Override
    public Animation getLandFrames(){
        return null;
    }

    @Override
    public Animation getSwimFrames(){
        return null;
    }

    @Override
    public Animation getHurtFrames(){
        return null;
    }

    @Override
    public Texture getAtlas() {
        return atlas;
    }

    @Override
    public Animation getIdleFrames(){
        // Single cells at row 0, columns 10 to 13.
        final TextureRegion[] walk_frames = new TextureRegion[4];

        walk_frames[0] = new TextureRegion(atlas,10*64,0*64, 64, 64);
        walk_frames[1] = new TextureRegion(atlas,11*64,0*64, 64, 64);
        walk_frames[2] = new TextureRegion(atlas,12*64,0*64, 64, 64);
        walk_frames[3] = new TextureRegion(atlas,13*64,0*64, 64, 64);
        return new Animation(0.05f,walk_frames);
    }

    @Override
    public Animation getJumpFrames() {
        // Columns 14 and 15 of row 0 continue at columns 0 and 1 of row 1, so this sequence
        // crosses a row boundary.
        final TextureRegion[] jump_frames = new TextureRegion[4];
        jump_frames[0] = new TextureRegion(atlas, 14*64, 0*64, 64, 64);
        jump_frames[1] = new TextureRegion(atlas, 15*64, 0*64, 64, 64);
        jump_frames[2] = new TextureRegion(atlas, 0*64, 1*64, 64, 64);
        jump_frames[3] = new TextureRegion(atlas, 1*64, 1*64, 64, 64);

        return new Animation(0.05f, jump_frames);
    }


    @Override
    public Animation getDashFrames() {
        // Row 1, columns 2 to 6; these are the only five-frame set here.
        final TextureRegion[] dash_frames = new TextureRegion[5];
        dash_frames[0] = new TextureRegion(atlas, 2*64,1*64, 64, 64);
        dash_frames[1] = new TextureRegion(atlas, 3*64,1*64, 64, 64);
        dash_frames[2] = new TextureRegion(atlas, 4*64,1*64, 64, 64);
        dash_frames[3] = new TextureRegion(atlas, 5*64,1*64, 64, 64);
        dash_frames[4] = new TextureRegion(atlas, 6*64,1*64, 64, 64);

        return new Animation(0.1f, dash_frames);
    }

    @Override
    public Animation getAttackFrames() {
        // Only the first frame is one cell; the other three are two cells wide and packed end to
        // end: 448+64 = 512, 512+128 = 640, 640+128 = 768.
        final TextureRegion[] attack_frames = new TextureRegion[4];
        attack_frames[0] = new TextureRegion(atlas, 7*64,1*64, 64, 64);
        attack_frames[1] = new TextureRegion(atlas, (8*64),1*64, 128, 64);
        attack_frames[2] = new TextureRegion(atlas, (10*64),1*64, 128, 64);
        attack_frames[3] = new TextureRegion(atlas, (12*64),1*64, 128, 64);

        return new Animation(0.06f, attack_frames);
    }

    @Override
    public Animation getCrouchFrames() {
        // Slots 2 to 8 all reuse cell (column 0, row 2), so that pose fills seven of the ten slots
        // and is held without a different per-frame value; the sequence starts at the end of row 1
        // and finishes at column 1.
        final TextureRegion[] crouch_frames = new TextureRegion[10];
        crouch_frames[0] = new TextureRegion(atlas,14*64, 1*64, 64, 64);
        crouch_frames[1] = new TextureRegion(atlas,15*64, 1*64, 64, 64);
        crouch_frames[2] = new TextureRegion(atlas,0*64, 2*64, 64, 64);
        crouch_frames[3] = new TextureRegion(atlas,0*64, 2*64, 64, 64);
        crouch_frames[4] = new TextureRegion(atlas,0*64, 2*64, 64, 64);
        crouch_frames[5] = new TextureRegion(atlas,0*64, 2*64, 64, 64);
        crouch_frames[6] = new TextureRegion(atlas,0*64, 2*64, 64, 64);
        crouch_frames[7] = new TextureRegion(atlas,0*64, 2*64, 64, 64);
        crouch_frames[8] = new TextureRegion(atlas,0*64, 2*64, 64, 64);
        crouch_frames[9] = new TextureRegion(atlas,(1*64), 2*64, 64, 64);

        return new Animation(0.06f, crouch_frames);
    }

    @Override
    public Animation getBlockFrames() {
        // Row 2, columns 12 and 13, just after the trail cells.
        final TextureRegion[] block_frames = new TextureRegion[2];
        block_frames[0] = new TextureRegion(atlas,12*64, 2*64, 64, 64);
        block_frames[1] = new TextureRegion(atlas,13*64, 2*64, 64, 64);

        return new Animation(0.05f, block_frames);
    }

    @Override
    public Animation getDeathFrames() {
        // Row 5 is read only by this sequence.
        final TextureRegion[] death_frames = new TextureRegion[4];
        death_frames[0] = new TextureRegion(atlas, 0*64, 5*64, 64, 64);
        death_frames[1] = new TextureRegion(atlas, 1*64, 5*64, 64, 64);
        death_frames[2] = new TextureRegion(atlas, 2*64, 5*64, 64, 64);
        death_frames[3] = new TextureRegion(atlas, 3*64, 5*64, 64, 64);

        return new Animation(0.07f, death_frames);
    }

    @Override
    public Animation getSpecialFrames() {
        // Like jump and crouch, this sequence wraps from columns 14 and 15 of row 2 to columns 0
        // and 1 of row 3.
        final TextureRegion[] special_frames = new TextureRegion[4];
        special_frames[0] = new TextureRegion(atlas,14*64, 2*64, 64, 64);
        special_frames[1] = new TextureRegion(atlas,15*64, 2*64, 64, 64);
        special_frames[2] = new TextureRegion(atlas,0*64, 3*64, 64, 64);
        special_frames[3] = new TextureRegion(atlas,1*64, 3*64, 64, 64);

        return new Animation(0.09f, special_frames);
    }

    @Override
    public TextureRegion getIconImage(){
        return null;
    }

    @Override
    public TextureRegion getStandImage() {
        // The still images occupy row 2, columns 2 to 7, but not in getter order: side is column 5
        // and shadow is column 6.
        return new TextureRegion(atlas,(2*64),(2*64), 64, 64);
    }

    @Override
    public TextureRegion getPoseImage() {
        return new TextureRegion(atlas,(3*64),(2*64), 64, 64);
    }

    @Override
    public TextureRegion getWideImage(){
        return new TextureRegion(atlas,(4*64),(2*64), 64, 64);
    }

    @Override
    public TextureRegion getTallImage(){
        return null;
    }

    @Override
    public TextureRegion getShadowImage() {
        return new TextureRegion(atlas, (6*64), (2*64), 64, 64);
    }

    @Override
    public TextureRegion getSideImage() {
        return new TextureRegion(atlas,(5*64),(2*64), 64, 64);
    }

    @Override
    public TextureRegion getBackImage() {
        return new TextureRegion(atlas,(7*64),(2*64), 64, 64);
    }

    @Override
    public Animation getPortraitFrames(){
        // Row 0, columns 0 to 3, at the start of the sheet.
        final TextureRegion[] walk_frames = new TextureRegion[4];
        walk_frames[0] = new TextureRegion(atlas,0*64,0*64, 64, 64);
        walk_frames[1] = new TextureRegion(atlas,1*64,0*64, 64, 64);
        walk_frames[2] = new TextureRegion(atlas,2*64,0*64, 64, 64);
        walk_frames[3] = new TextureRegion(atlas,3*64,0*64, 64, 64);

        return new Animation(0.1f, walk_frames);

    }

    @Override
    public Animation getEffectFrames(){
        // Six cells at row 0, columns 4 to 9, between portrait and idle.
        final TextureRegion[] electric_frames = new TextureRegion[6];

        electric_frames[0] = new TextureRegion(atlas,4*64,0*64, 64, 64);
        electric_frames[1] = new TextureRegion(atlas,5*64,0*64, 64, 64);
        electric_frames[2] = new TextureRegion(atlas,6*64,0*64, 64, 64);

        electric_frames[3] = new TextureRegion(atlas,7*64,0*64, 64, 64);
        electric_frames[4] = new TextureRegion(atlas,8*64,0*64, 64, 64);
        electric_frames[5] = new TextureRegion(atlas,9*64,0*64, 64, 64);

        return new Animation(0.1f, electric_frames);
    }

    @Override
    public TextureRegion getGlowImage() {
        // The x value is 14.5*64 = 928, a half-cell offset passed as a float; this is exactly
        // where the marker region (864, 64 wide) ends.
        return new TextureRegion(atlas,(14.5f*64),(4*64), 64, 64);
    }

    @Override
    public Animation getTrailFrames(){
        final TextureRegion[] trail_frames = new TextureRegion[4];
        // Row 2, columns 8 to 11.
        trail_frames[0] = new TextureRegion(atlas, (8*64),2*64, 64, 64);
        trail_frames[1] = new TextureRegion(atlas, (9*64),2*64, 64, 64);
        trail_frames[2] = new TextureRegion(atlas, (10*64),2*64, 64, 64);
        trail_frames[3] = new TextureRegion(atlas, (11*64),2*64, 64, 64);

        return new Animation(0.05f, trail_frames);
    }

    @Override
    public Animation getSparkFrames(){
        final TextureRegion[] snow_frames = new TextureRegion[4];
        // Row 3, columns 2 to 5, just before the walk frames start at column 6.
        snow_frames[0] = new TextureRegion(atlas,2*64,3*64, 64, 64);
        snow_frames[1] = new TextureRegion(atlas,3*64,3*64, 64, 64);
        snow_frames[2] = new TextureRegion(atlas,4*64,3*64, 64, 64);
        snow_frames[3] = new TextureRegion(atlas,5*64,3*64, 64, 64);

        return new Animation(0.05f, snow_frames);
    }

    @Override
    public TextureRegion getFrontImage() {
        // The x value is 12.5*64 = 800, where the last walk frame (736 plus 64) ends; at 32 pixels
        // wide, this region ends at 832, which is the badge's start.
        return new TextureRegion(atlas,(12.5f*64),(4*64), 32, 64);
    }
    @Override
    public TextureRegion getBadgeImage() {
        // This region spans 832 to 864; 864 is 13.5*64, where the marker begins.
        return new TextureRegion(atlas,(13*64),(4*64), 32, 64);
    }

    @Override
    public TextureRegion getCursorImage() {
        return null;
    }

    @Override
    public TextureRegion getMarkerImage() {
        // This region spans 864 to 928, and the glow region starts at 928.
        return new TextureRegion(atlas,(13.5f*64),(4*64), 64, 64);
    }
}
