/**
 * Has no members, just like EmptyMarkerOne.
 */
public class EmptyMarkerTwo{
}
