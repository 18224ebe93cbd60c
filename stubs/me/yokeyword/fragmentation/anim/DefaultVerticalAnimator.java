// Stand-in for Fragmentation (me.yokeyword.fragmentation): the vertical start animation; none is played here.
package me.yokeyword.fragmentation.anim;

public class DefaultVerticalAnimator extends FragmentAnimator {
}
