/*
 * Rewrites text in two phases and reports whether it changed. First, each start and end marker
 * pair is handed to rewriteSegment until a marker is missing. Only if at least one rewrite ran,
 * every regex match is then replaced using quote, followed by one final literal replacement.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.MatchResult;

import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import belnora.StringLookup;

public final class TextNormalizer {
  public static final TextNormalizer INSTANCE = new TextNormalizer();

  private TextNormalizer() {
  }

  public static final Pair<String, Boolean> normalize(String text) {
    // A null input is replaced by a fixed lookup string and then processed like any other text.
    if (text == null) {
      text = StringLookup.resolveString(4107);
    }

    int start = StringsKt.indexOf((CharSequence)text, StringLookup.resolveString(4108), 0, false);
    int end = StringsKt.indexOf((CharSequence)text, StringLookup.resolveString(4109), 0, false);
    boolean changed = false;
    String current;
    // Rewrite marked segments until no start/end marker pair remains
    if (start != -1) {
      // Both markers must be found. If either is missing, the text is returned unchanged with
      // false.
      if (end != -1) {
        do {
          current = INSTANCE.rewriteSegment(start, end, text);
          // The search restarts at index 0 of the rewritten text, so each pass sees the previous
          // pass's output.
          start = StringsKt.indexOf((CharSequence)current, StringLookup.resolveString(4110), 0, false);
          end = StringsKt.indexOf((CharSequence)current, StringLookup.resolveString(4111), 0, false);
          text = current;
          changed = true;
        } while (start != -1 && end != -1);
      }
    }

    if (changed) {
      Regex pattern = new Regex(StringLookup.resolveString(4112));

      // Replace each match, skipping its first character, with its quoted value
      for(current = text; pattern.containsMatchIn((CharSequence)current); current = StringsKt.replaceRange((CharSequence)current, start + 1, end + 1, INSTANCE.quote(text)).toString()) {
        MatchResult match = pattern.find((CharSequence)current, 0);
        Intrinsics.checkNotNull(match);
        start = match.getRange().getFirst();
        end = match.getRange().getLast();
        text = match.getValue().substring(1);
        Intrinsics.checkNotNullExpressionValue(text, StringLookup.resolveString(4113));
      }

      current = StringsKt.replace(current, StringLookup.resolveString(4114), StringLookup.resolveString(4115), false);
      text = current;
    }

    return new Pair<>(text, changed);
  }

  private final String quote(String value) {
    return StringLookup.resolveString(4116) + value + StringLookup.resolveString(4117) + value + StringLookup.resolveString(4118);
  }

  private final String rewriteSegment(int start, int end, String text) {
    // Cuts from start up to nine characters past end, exclusive, so substring throws if end + 9
    // exceeds the text length. For example, start 4 and end 10 take indices 4 to 18.
    String segment = text.substring(start, end + 9);
    Intrinsics.checkNotNullExpressionValue(segment, StringLookup.resolveString(4119));
    String replaced = StringsKt.replaceFirst(StringsKt.replaceFirst(StringsKt.replaceFirst(segment, StringLookup.resolveString(4120), StringLookup.resolveString(4121), false), StringLookup.resolveString(4122), StringLookup.resolveString(4123), false), StringLookup.resolveString(4124), StringLookup.resolveString(4125), false);
    // The prefix ends two characters after the first hit. If there is no hit, indexOf gives -1 and
    // the prefix is only the first character.
    int prefixEnd = StringsKt.indexOf((CharSequence)replaced, StringLookup.resolveString(4126), 0, false) + 2;
    String result = replaced.substring(0, prefixEnd);
    Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(4119));
    result = StringsKt.replace(result, StringLookup.resolveString(4127), StringLookup.resolveString(4128), false);
    result = StringsKt.replaceRange((CharSequence)replaced, 0, prefixEnd, result).toString();
    // The rewritten span is spliced back over the same start to end + 9 range it was cut from.
    result = StringsKt.replaceRange((CharSequence)text, start, end + 9, result).toString();
    return result;
  }
}
