package game.render;

import game.Attacker;
import game.Fighter;
import game.Fighter2;
import game.SharedSprites;
import geometry.Collisions;
import renderer.BaseRenderer;
import graphics.Canvas2;
import graphics.TextureRegion;

/**
 * Draws one Fighter2 unit from its sprite sheet and runs its attack steps against the other
 * fighter in the world.
 */
public class UnitRenderer5 extends BaseRenderer {
	
	public UnitRenderer5(Canvas2 c, Fighter world, Fighter2 unit) {
		this.renderer = c;
		this.world = world;
		this.unit = unit;
		this.spriteSheet = unit.f0;
		this.holder = spriteSheet.a;
		// Reference comparison: the opponent is whichever of world.e() and world.f() is not this
		// unit. A unit matching neither gets world.e().
		if (unit == world.e()) {
			opponent = world.f();
		} else {
			opponent = world.e();
		}
		// D0 starts true, so t draws the fixed frame c.h(0) until D0 is cleared.
		unit.C0 = true;
		unit.D0 = true;
	}

	@Override
	public void a(float x, float y) {
		TextureRegion texture = currentSprite = spriteSheet.f.g(unit.x, unit);
		unit.v = 2;
		// Frames are drawn at twice their size, with width times unit.t: a 16-wide frame with t of
		// 1 gives 32.
		renderer.d(x, y, texture.e * 2 * unit.t, texture.f*2, texture);
	}

	@Override
	public void b(float x, float y) {
		TextureRegion texture = currentSprite = spriteSheet.g.g(unit.x, unit);
		unit.v = 2;
		renderer.d(x, y, texture.e * 2 * unit.t, texture.f*2, texture);
	}

	@Override
	public void c(float x, float y) {
		TextureRegion texture = currentSprite = spriteSheet.h.g(unit.x, unit);
		unit.v = 3;
		renderer.d(x, y, texture.e * 2 * unit.t, texture.f*2, texture);
	}

	@Override
	public void d(float x, float y) {
		final TextureRegion texture = currentSprite = spriteSheet.i.g(unit.x, unit);
		unit.v = 5;
		renderer.d(x, y, texture.e * 2 * unit.t, texture.f*2, texture);
	}

	@Override
	public void e(float x, float y) {
		TextureRegion texture = currentSprite = spriteSheet.j.g(unit.x, unit);
		unit.v = 2;
		renderer.d(x, y, texture.e * 2 * unit.t, texture.f*2, texture);
	}

	@Override
	public void f() {
		renderer.a(holder);
	}

	@Override
	public void g(float x, float y) {
		TextureRegion texture = currentSprite = spriteSheet.k.c(unit.w);
		renderer.d(x, y, texture.e * 2 * unit.t, texture.f*2, texture);
	}

	@Override
	public void h() {
		holder.b();
	}

	@Override
	public void i() {
		renderer.e();
	}

	
	@Override
	public void j(float x, float y) {
		final TextureRegion texture = currentSprite = spriteSheet.c.e(world.a, unit);
		renderer.d(x, y, texture.e * 2 * unit.t, texture.f*2, texture);
	}

	@Override
	public void k(float x, float y) {
		final TextureRegion texture = currentSprite = spriteSheet.l.e(world.a, unit);
		renderer.d(x, y, texture.e * 2 * unit.t, texture.f*2, texture);	
	}

	@Override
	public void l(float x, float y) {
		o(x, y);
	}

	@Override
	public void m(float x, float y) {
		TextureRegion texture = currentSprite = spriteSheet.n;
		renderer.d(x, y, texture.e * 2 * unit.t, texture.f*2, texture);
	}

	@Override
	public void n(float x, float y) {
		TextureRegion texture = currentSprite = spriteSheet.o;
		renderer.d(x, y, texture.e * 2 * unit.t, texture.f*2, texture);
	}

	@Override
	public void o(float x, float y) {
		TextureRegion texture = currentSprite = spriteSheet.p;
		renderer.d(x, y, texture.e * 2 * unit.t, texture.f*2, texture);
	}

	@Override
	public void p(float x, float y) {
		o(x, y);
	}

	@Override
	public void q(float x, float y) {
		final TextureRegion texture = currentSprite = spriteSheet.s;
		// This group scales width by unit.u rather than unit.t.
		renderer.d(x, y, texture.e * 2 * unit.u, texture.f*2, texture);
	}

	@Override
	public void r(float x, float y) {
		final TextureRegion texture = currentSprite = spriteSheet.r;
		renderer.d(x, y, texture.e * 2 * unit.u, texture.f*2, texture);
	}

	@Override
	public void s(float x, float y) {
		final TextureRegion texture = currentSprite = spriteSheet.t;
		renderer.d(x, y, texture.e * 2 * unit.u, texture.f*2, texture);
	}

	@Override
	public void t(float x, float y) {
		if (unit.D0) {
		final TextureRegion texture = currentSprite = spriteSheet.c.h(0);
			renderer.d(x, y, texture.e * 2 * unit.t, texture.f*2, texture);
		} else {
			final TextureRegion texture = currentSprite = spriteSheet.d.c(unit.w);
			renderer.d(x, y, texture.e * 2 * unit.t, texture.f*2, texture);
		}
	}

	@Override
	public void u(float x, float y, float x1, float y1) {
		TextureRegion texture = currentSprite = spriteSheet.d.c(unit.w);
		renderer.d(x, y, x1 * unit.t, y1, texture);
	}

	@Override
	public void v(float x, float y) {
		final TextureRegion texture = currentSprite = spriteSheet.e.c(unit.w);
		// The width is negated here; w draws the same frame with positive width.
		renderer.d(x, y, -texture.e * 2, texture.f*2, texture);
	}

	@Override
	public void w(float x, float y) {
		final TextureRegion texture = currentSprite = spriteSheet.e.c(unit.w);
		renderer.d(x, y, texture.e * 2, texture.f*2, texture);
	}

	@Override
	public void x() {
		
	}

	@Override
	public void y(float x, float y, float frame) {
		// Width grows with frame: frame 0.5 gives 0.5 * 64 = 32, while height stays 64.
		renderer.d(x, y, frame* 32 * 2, 32 * 2, spriteSheet.b);
	}

	@Override
	public void z(float x, float y, float frame) {
		// This is half the scale of y: frame 1 gives 32 by 32.
		renderer.d(x, y, frame* 16 * 2, 16 * 2, spriteSheet.b);		
	}

	@Override
	public void A(float x, float y) {
		TextureRegion texture = currentSprite = spriteSheet.v.g(unit.x, unit);
		renderer.d(x, y, texture.e * 2 * unit.u, texture.f*2, texture);
	}

	@Override
	public void B(float x, float y) {
		TextureRegion texture = currentSprite = spriteSheet.w.g(unit.x, unit);
		// drawn shifted in the facing direction
		renderer.d(x + unit.t * 32, y, texture.e * 2 * unit.t, texture.f*2, texture);
	}

	@Override
	public void C(float x, float y) {
		TextureRegion texture = currentSprite = SharedSprites.m;
		renderer.d(x, y, unit.u * (texture.e * 2), texture.f*2, texture);
	}

	@Override
	public void D(float x, float y) {
		TextureRegion texture = currentSprite = spriteSheet.u;
		renderer.d(x, y, texture.e * 2 * unit.u, texture.f*2, texture);
	}

	@Override
	public void E(float x, float y) {
		TextureRegion texture = currentSprite = SharedSprites.n;
		renderer.d(x, y, unit.u * (texture.e * 2), texture.f*2, texture);
	}

	@Override
	public void F(float x, float y) {
		TextureRegion texture;
		
		if (unit.S == 0) {
			texture = currentSprite = spriteSheet.x.g(unit.x, unit);
			renderer.d(x + unit.t * 48, y, texture.e * 2 * unit.t, texture.f*2, texture);
		} else {
			// After the first step, a true W.a() shows the frame for lastState, the step G
			// recorded before advancing W.
			if (unit.W.a()) {
				texture = currentSprite = spriteSheet.x.h(lastState);
				renderer.d(x + unit.t * 48, y, texture.e * 2 * unit.t, texture.f*2, texture);
			} else {
				texture = currentSprite = spriteSheet.x.g(unit.x, unit);
				renderer.d(x + unit.t * 48, y, texture.e * 2 * unit.t, texture.f*2, texture);
			}

		}

		if (unit.S > 0) {
			Attacker attack = unit.V;
			// The overlay follows the attack's position, not x and y. It is skipped while V is
			// null or g is negative.
			if (attack != null && attack.g >= 0) {
				renderer.d(attack.a.a, attack.a.b, 128 * unit.t, 128, spriteSheet.y);
			}
		}

		
	}	
	
	@Override
	public void G(float x, float y) {
		if (unit.o == 0x13) {
			unit.v = 3;
			unit.q(0.02f, 6);
			// J is set only on the first step.
			if (unit.S == 0) {
				unit.J = 128;
			}
		} else if (unit.o == 0x14) {
			// first frame: spawn the attack in front of the unit
			if (unit.S == 0) {
				unit.X = unit.a.a + (100 * unit.t);
				unit.Y = unit.a.b + 10;
				unit.Z = 32;
				unit.a0 = 32;
				unit.J = 50;
				// V and W are created only here, when S is 0. Later steps use both, so this branch
				// must first run with S at 0. With t of 1 and a.a of 200, X is 300.
				unit.V = new Attacker(unit.X, unit.Y, unit.Z, unit.a0);
				unit.W = new Animator(unit.V.g, 0, 1);
			}

			// This is recorded before W advances. F uses it to pick the frame when W.a() is true.
			lastState = unit.S;
			unit.W.b(unit.V.g);

			if (unit.S > 0) {
				if (unit.W.a()) {
					// Once the attack has hit, b0 stops this call from replacing the d(0) below.
					if (unit.V.g == 0x02 && !unit.b0) {
						unit.V.d(Attacker.k * unit.t / 5.0f);
					}
				} else {
					// At S 5, if the animation is unfinished and g is below 2, g is forced to 2.
					if (unit.S == 5 && unit.V.g < 0x02)
						unit.V.g = 2;
				}
			}


			if (unit.S > 0 && unit.V != null) {
				unit.V.f(world.a);
				if (Collisions.rectIntersects(unit.V.b, opponent.b)) {
					// Only step 5 registers a hit: b0 is set, V.d gets 0, and e0.e() runs only
					// when e0.b() is false.
					if (unit.S == 5) {
						unit.b0 = true;
						unit.V.d(0);
						if (!unit.e0.b())
							unit.e0.e();
					}
				}
			}
		}
	}
}
