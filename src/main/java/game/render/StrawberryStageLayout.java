/*
 * Supplies one character's sprite set from a single texture loaded with nearest filtering, which
 * keeps pixel edges hard when scaled. Each getter builds new TextureRegion or Animation objects
 * cut from that texture on every call, so a caller drawing each frame should keep the result
 * rather than call again. All regions share the texture created in the constructor, so
 * construction must finish before any getter is used. Two getters return null, and getTallImage
 * reuses getWideImage's region.
 */
package game.render;

import app.core.GameActivity;
import graphics.Animation;
import graphics.Texture;
import graphics.TextureRegion;
import javax.microedition.khronos.opengles.GL10;

public class StrawberryStageLayout extends AssetProvider {
	
	public StrawberryStageLayout(GameActivity activity) {
		super(activity);
		updater = activity;
		atlas = new Texture(activity, "ichigo_2.png", GL10.GL_NEAREST);
	}
	
		
		//Ichigo Walk Animation
		@Override
		public Animation getWalkFrames() {
			// Thirteen regions: the 128-by-96 cells at 128, 256 and 384 along offset 3*128 = 384
			// appear twice. The last three switch to 64-high cells at 5*64 = 320, starting at
			// 2*128+96 = 352, 3*128+32 = 416 and 3*128+96 = 480.
			Animation walkAnim = new Animation(0.06f,
				new TextureRegion(atlas, 0*128, 3*128, 128, 96),
				new TextureRegion(atlas, 1*128, 3*128, 128, 96),
				new TextureRegion(atlas, 2*128, 3*128, 128, 96),
				new TextureRegion(atlas, 3*128, 3*128, 128, 96),
				
				new TextureRegion(atlas, 1*128, 3*128, 128, 96),
				new TextureRegion(atlas, 2*128, 3*128, 128, 96),
				new TextureRegion(atlas, 3*128, 3*128, 128, 96),
				new TextureRegion(atlas, 4*128, 3*128, 128, 96),
				
				new TextureRegion(atlas, 5*128, 3*128, 128, 96),
				new TextureRegion(atlas, 6*128, 3*128, 128, 96),
				new TextureRegion(atlas, 2*128+96, 5*64, 64, 64),
				new TextureRegion(atlas, 3*128+32, 5*64, 64, 64),
				new TextureRegion(atlas, 3*128+96, 5*64, 96, 64)
				 
			);
			return walkAnim;
		}
		
		//Ichigo Run Animation
		@Override
		public Animation getRunFrames() {
			// Two cells at (160, 192) and (224, 192), since 2*64+32 = 160 and 3*64+32 = 224.
			Animation runAnim = new Animation(0.03f,
				new TextureRegion(atlas, 2*64+32, 3*64, 64, 64),
				new TextureRegion(atlas, 3*64+32, 3*64, 64, 64)
			);
			return runAnim;
		}
		
		//Ichigo Falling Animation
		@Override
		public Animation getFallFrames() {
			Animation fallAnim = new Animation(0.03f,
				new TextureRegion(atlas, 7*128, 5*64, 96, 96),
				new TextureRegion(atlas, 7*128, 6*64+32, 96, 96)
			);
			return fallAnim;
		}
		
		//Ichigo Landing Animation
		@Override
		public Animation getLandFrames() {
			// Uses the same two regions as getFallFrames, (896, 320) and (896, 416), so the two
			// differ only in the first argument, 0.06f here against 0.03f.
			Animation landAnim = new Animation(0.06f,
				new TextureRegion(atlas, 7*128, 5*64, 96, 96),
				new TextureRegion(atlas, 7*128, 6*64+32, 96, 96)
			);
			return landAnim;
		}
		
		//Ichigo Swimming Animation
		@Override
		public Animation getSwimFrames() {
			// 7*64+32 = 480, so the pair is (0, 480) and (64, 480).
			Animation swimAnim = new Animation(0.08f,
				new TextureRegion(atlas, 0*64, 7*64+32, 64, 64),
				new TextureRegion(atlas, 1*64, 7*64+32, 64, 64)
			);
			return swimAnim;
		}
		
		@Override
		public Animation getHurtFrames() {
			// Returns null instead of an Animation, so any caller must check before use.
			return null;
		}
		
		@Override
		public Texture getAtlas() {
			return atlas;
		}

		@Override
		public Animation getIdleFrames() {
			Animation idleAnim = new Animation(0.04f,
				new TextureRegion(atlas, 12*64, 0*64, 64, 64),
				new TextureRegion(atlas, 13*64, 0*64, 64, 64),
				new TextureRegion(atlas, 14*64, 0*64, 96, 64),
				new TextureRegion(atlas, 0*128, 1*64, 96, 64),
				new TextureRegion(atlas, 3*32, 1*64, 64, 64),
				new TextureRegion(atlas, 5*32, 1*64, 64, 64)
			);
			return idleAnim;
		}
		
		@Override
		public Animation getJumpFrames() {
			// Six regions at offset 64 whose starts 224, 320, 384, 512, 608 and 672 each equal the
			// previous start plus its width, so the cells sit side by side.
			Animation jumpAnim = new Animation(0.04f,
				new TextureRegion(atlas, 7*32, 1*64, 96, 64),
				new TextureRegion(atlas, 10*32, 1*64, 64, 64),
				new TextureRegion(atlas, 12*32, 1*64, 128, 64),
				new TextureRegion(atlas, 16*32, 1*64, 96, 64),
				new TextureRegion(atlas, 19*32, 1*64, 64, 64),
				new TextureRegion(atlas, 21*32, 1*64, 96, 64)
			);
			return jumpAnim;
		}
		
		@Override
		public Animation getDashFrames() {
			// The first two regions are at 896 and 960 on row 64. The last four start a row at
			// 4*32 = 128, beginning at 0 and 128.
			Animation dashAnim = new Animation(0.04f,
				new TextureRegion(atlas, 14*64, 1*64, 64, 64),
				new TextureRegion(atlas, 15*64, 1*64, 64, 64),
				new TextureRegion(atlas, 0*128, 4*32, 128, 64),
				new TextureRegion(atlas, 2*64, 4*32, 128, 64),
				new TextureRegion(atlas, 12*32, 4*32, 64, 64),
				new TextureRegion(atlas, 14*32, 4*32, 64, 64)
			);
			return dashAnim;
		}
		
		@Override
		public Animation getAttackFrames() {
			// The first six continue row 128 from 512 to 928, each starting where the previous one
			// ends (512+96 = 608, 800+64 = 864). The last two wrap to row 192 at 0 and 96.
			Animation attackAnim = new Animation(0.08f,
				new TextureRegion(atlas, 16*32, 4*32, 96, 64),
				new TextureRegion(atlas, 19*32, 4*32, 96, 64),
				new TextureRegion(atlas, 22*32, 4*32, 96, 64),
				new TextureRegion(atlas, 25*32, 4*32, 64, 64),
				new TextureRegion(atlas, 27*32, 4*32, 64, 64),
				new TextureRegion(atlas, 29*32, 4*32, 96, 64),
				new TextureRegion(atlas, 0*32, 6*32, 96, 64),
				new TextureRegion(atlas, 3*32, 6*32, 64, 64)
			);
			return attackAnim;
		}
		
		@Override
		public Animation getCrouchFrames() {
			// Five adjacent regions on row 192 from 288 to 672; the last three are 128 wide.
			Animation crouchAnim = new Animation(0.04f,
				new TextureRegion(atlas, 9*32, 6*32, 64, 64),
				new TextureRegion(atlas, 11*32, 6*32, 64, 64),
				new TextureRegion(atlas, 13*32, 6*32, 128, 64),
				new TextureRegion(atlas, 17*32, 6*32, 128, 64),
				new TextureRegion(atlas, 21*32, 6*32, 128, 64)
			);
			return crouchAnim;
		}
		
		@Override
		public Animation getBlockFrames() {
			// (448, 256) and (544, 256) are adjacent because 448+96 = 544.
			Animation blockAnim = new Animation(0.1f,
				new TextureRegion(atlas, 7*64, 4*64, 96, 64),
				new TextureRegion(atlas, 8*64+32, 4*64, 96, 64)
			);
			return blockAnim;
		}
		
		@Override
		public Animation getDeathFrames() {
			// Eight 64-square regions at 15*32 = 480, stepping by 64 from 0 to 448.
			Animation deathAnim = new Animation(0.08f,
				new TextureRegion(atlas, 0*32, 15*32, 64, 64),
				new TextureRegion(atlas, 2*32, 15*32, 64, 64),
				new TextureRegion(atlas, 4*32, 15*32, 64, 64),
				new TextureRegion(atlas, 6*32, 15*32, 64, 64),
				new TextureRegion(atlas, 8*32, 15*32, 64, 64),
				new TextureRegion(atlas, 10*32, 15*32, 64, 64),
				new TextureRegion(atlas, 12*32, 15*32, 64, 64),
				new TextureRegion(atlas, 14*32, 15*32, 64, 64)
			);
			return deathAnim;
		}
		
		@Override
		public Animation getSpecialFrames() {
			// (640, 256) and (704, 256).
			Animation specialAnim = new Animation( 0.08f,
				new TextureRegion(atlas, 20*32, 8*32, 64, 64),
				new TextureRegion(atlas, 22*32, 8*32, 64, 64)
			);
			return specialAnim;
		}
		
		@Override
		public TextureRegion getIconImage() {
			// The icon, stand, pose and wide images all sit on row 192, at 640, 800, 864 and 928
			// respectively.
			return new TextureRegion(atlas, 20*32, 6*32, 64, 64);
		}
		
		@Override
		public TextureRegion getStandImage() {
			return new TextureRegion(atlas, 25*32, 6*32, 64, 64);
		}
		
		@Override
		public TextureRegion getPoseImage() {
			return new TextureRegion(atlas, 27*32, 6*32, 64, 64);
		}
		
		@Override
		public TextureRegion getWideImage() {
			return new TextureRegion(atlas, 29*32, 6*32, 64, 64);
		}
		
		@Override
		public TextureRegion getTallImage() {
			// Delegates to getWideImage, so it yields a fresh region at (928, 192) rather than a
			// cell of its own.
			return getWideImage();
		}
		
		@Override
		public TextureRegion getShadowImage() {
			// The shadow, side and back images share row 256, at 64, 0 and 128.
			return new TextureRegion(atlas, 2*32, 8*32, 64, 64);
		}

		@Override
		public TextureRegion getSideImage() {
			return new TextureRegion(atlas, 0*64, 8*32, 64, 64);
		}
		
		@Override
		public TextureRegion getBackImage() {
			return new TextureRegion(atlas, 4*32, 8*32, 64, 64);
		}
		
		@Override
		public Animation getPortraitFrames() {
			// Four 64-square regions on row 0 at 0, 64, 128 and 192.
			Animation portAnim = new Animation(0.1f,
				new TextureRegion(atlas, 0*64, 0*64, 64, 64),
				new TextureRegion(atlas, 2*32, 0*64, 64, 64),
				new TextureRegion(atlas, 4*32, 0*64, 64, 64),
				new TextureRegion(atlas, 6*32, 0*64, 64, 64)
			);
			return portAnim;
		}
		
		@Override
		public Animation getEffectFrames() {
			// The first region writes its row as 0*32 and the rest as 0*64; both are 0, so all
			// eight sit on row 0, stepping by 64 from 256 to 704.
			Animation effectAnim = new Animation(0.06f,
				new TextureRegion(atlas, 8*32, 0*32, 64, 64),
				new TextureRegion(atlas, 10*32, 0*64, 64, 64),
				new TextureRegion(atlas, 12*32, 0*64, 64, 64),
				new TextureRegion(atlas, 14*32, 0*64, 64, 64),
				new TextureRegion(atlas, 16*32, 0*64, 64, 64),
				new TextureRegion(atlas, 18*32, 0*64, 64, 64),
				new TextureRegion(atlas, 20*32, 0*64, 64, 64),
				new TextureRegion(atlas, 22*32, 0*64, 64, 64)
			);
			return effectAnim;
		}
		
		@Override
		public TextureRegion getGlowImage() {
			return new TextureRegion(atlas, 20*32, 10*32, 64, 64);
		}
		
		@Override
		public Animation getTrailFrames() {
			// Four cells on row 256 at 192, 256, 320 and 384. Its 0.12f is the largest first
			// argument among this class's animations.
			Animation trailAnim = new Animation(0.12f,
				new TextureRegion(atlas, 6*32, 8*32, 64, 64),
				new TextureRegion(atlas, 8*32, 8*32, 64, 64),
				new TextureRegion(atlas, 10*32, 8*32, 64, 64),
				new TextureRegion(atlas, 12*32, 8*32, 64, 64)
			);
			return trailAnim;
		}
		
		@Override
		public Animation getSparkFrames() {
			// Two cells end row 256 at 768 and 864. Six more fill row 320 from 0, each starting
			// where the previous one ends: 0+96 = 96, 96+128 = 224, 224+128 = 352, 352+64 = 416,
			// 416+64 = 480.
			Animation sparkAnim = new Animation(0.04f,
				new TextureRegion(atlas, 24*32, 8*32, 96, 64),
				new TextureRegion(atlas, 27*32, 8*32, 96, 64),
				new TextureRegion(atlas, 0*32, 10*32, 96, 64),
				new TextureRegion(atlas, 3*32, 10*32, 128, 64),
				new TextureRegion(atlas, 7*32, 10*32, 128, 64),
				new TextureRegion(atlas, 11*32, 10*32, 64, 64),
				new TextureRegion(atlas, 13*32, 10*32, 64, 64),
				new TextureRegion(atlas, 15*32, 10*32, 96, 64)
			);
			return sparkAnim;
		}
		
		@Override
		public TextureRegion getFrontImage() {
			// A 128-by-64 region at (768, 64).
			return new TextureRegion(atlas, 24*32, 2*32, 128, 64);
		}
		
		@Override
		public TextureRegion getBadgeImage() {
			// A 128-by-64 region at (256, 128).
			return new TextureRegion(atlas, 8*32, 4*32, 128, 64);
		}
		
		@Override
		public TextureRegion getCursorImage() {
			// Returns null, so callers must handle a missing cursor image.
			return null;
		}
		
		@Override
		public TextureRegion getMarkerImage() {
			// The marker at (576, 320) and the glow at (640, 320) follow directly after the last
			// spark cell, which ends at 480+96 = 576.
			return new TextureRegion(atlas, 18*32, 10*32, 64, 64);
		}
	}
