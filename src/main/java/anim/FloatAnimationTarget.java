package anim;

/** A target of a Float-valued animation; no members are used. */
public interface FloatAnimationTarget {
}
