/*
 * Maps small integer codes to fixed English astrology readings. One method picks a rising-sign
 * paragraph from a number 1 to 12. A second picks a reading from a house number and a planet
 * index. A third picks a daily reading from sign, aspect and house codes. No method reads or
 * writes a field: each starts from a lone tab, overwrites it when its equality tests match and
 * returns it, so the result depends only on the arguments and the methods can be called in any
 * order. Unmatched codes never throw; they just give back the tab.
 */
package ace.astrosoft_english_;

import android.app.Activity;

/**
 * Declares no fields or constructors, so nothing is carried between calls. Being abstract, it is
 * only used through a concrete subclass, which gets these three lookups alongside whatever
 * PredictionText supplies.
 */
public abstract class AstroReadingActivity extends PredictionText {

    // Returns the rising-sign reading for a sign number from 1 (Aries) to 12 (Pisces); any other value gives "\t".
    public String getRisingSignDescription(int rising_sign) {

		// Starting value and also the no-match result: it stays a single tab unless one of the
		// twelve tests below matches. The result is therefore never null and never empty. A caller
		// that must detect an unknown sign has to compare with "\t", or trim and test for empty,
		// rather than check for null. Every matched paragraph also begins with a tab, so
		// indentation is the same either way.
		String tmp_rising_text = "\t";
		
		// The tests compare against distinct constants, so at most one branch runs and their order
		// does not change the result. Example: rising_sign 5 fails the tests for 1 to 4, matches
		// the fifth and returns the Leo paragraph. The values 0, 13 or -1 fail all twelve tests
		// and the tab comes back.
		if (rising_sign == 1) {

			// Each paragraph is one expression of string literals joined with +, which Java treats
			// as a compile-time constant. The pieces are joined once by the compiler, not on every
			// call. Spacing lives inside the pieces (" selfish, " carries its own spaces), so when
			// splitting or merging pieces keep a space at one end or the words will run together.
			tmp_rising_text = "\tPeople with Aries rising tend to be energetic, pioneering, rash, argumentative, "
					+ " selfish, "
					+ " impulsive, "
					+ " quick-tempered, "
					+ " aggressive, assertive, headstrong, independent, alert, "
					+ " mechanically-inclined, physically active, self-promoting,"
					+ " self-centered in an unthinking way, "
					+ "and more thoughtless than mean. "
					+ "You have a general dislike for restraint of any kind, "
					+ "don't like to be told what to do, need to learn diplomacy and tact, "
					+ "need to look before leaping, need to better learn how to channel your energies for more constructive purposes and results. "
					+ "Like the ram who symbolizes this sign, you tend to butt your head against your problems"
					+ " hoping that with enough force you can eventually knock down whatever stands before you,"
					 + " including people. " 
					 + "You like the challenges of life and "
					+ "are very competitive and sometimes combative. You get bored easily with routine and one thing you may need to practice more of is persistence."
					+ " You tend to jump from one thing to another, always looking for something new.  "
					 + "Finish what you start before moving on.  " 
					 + "Spiritual lesson to learn: Patience. "
					+ "Mars rules Aries so Mars will be important in your chart.";
		} else if (rising_sign == 2) {
			// Reached only for exactly 2. The closing sentence names Venus as ruler, as the Libra
			// paragraph for 7 also does. The two are separate literals, so rewording that ruler
			// sentence means editing both to keep them alike.
			tmp_rising_text = "\tPeople with Taurus rising tend to be strong,"
					+ " persistent, slow to change, determined, stable, quiet (until pushed too far - then there will be trouble), practical,"
					+ " stubborn, non-aggressive, "
					+ " patient, affectionate, loyal, hard-working, passive and unassuming in general, and fixed in their convictions with a general slow pace of mind. "
					+ "Taureans can be led or coaxed, but never pushed or driven. Resources and possessions, whether people or finances are very important to you."
					+ "You want to build and make things grow, but you can't be hurried. You want to get your hands on things and see the practical results of your own hard work. "
					+ "You are good at taking what others have started then carrying on. "
					+ " Success comes to you by sheer persistence and will. "
					+ "Your love of sweet or rich food can incline you to put on weight. "
					 + "Try to be less rigid in all you do.  " 
					 + "Tame any jealousy and instinct to possessiveness.  " 
					 + "You hate and fear sickness and pain.  "
					 + "Spiritual lesson to learn: Detachment.  " 
					 + "Venus rules Taurus so Venus will be important in your chart.";

		} else if (rising_sign == 3) {
			// Value 3 selects this Gemini paragraph. Most of its middle is one long literal rather
			// than many short pieces. That makes no difference at run time, because the whole
			// right-hand side is still a constant expression. Mercury is named as ruler here and
			// again in the Virgo paragraph for 6.
			tmp_rising_text = "\tPeople with Gemini rising tend to be friendly, "
					+ " communicative, flexible, indecisive, unsure, liking to do two or more things at once, witty, clever, very active mentally, high-strung, temperamental, nervous or anxious, talkative, superficial, and always ready for something different. "
					 + "There may be two distinct sides to you as Gemini represents the Twins. "
					+ "You have a strong need to communicate what you already know and to learn more.  You enjoy reading and traveling as they both give plenty of scope for picking up new knowledge. You need variety and can be the jack of all trades and the master of none. You tend to go wide - for breadth, not depth. You may appear confident, but you can lack self-confidence and inner sureness.  You love to talk, both with your mouth as well as your hands. "
					 + "Spiritual lesson to learn: Control (learn to control and "
					 + "not scatter energies and to prioritize). "
					 + "Mercury rules Gemini so Mercury will be important in your chart.";
		} else if (rising_sign == 4) {
			// Value 4. This is the only rising paragraph whose ruler sentence starts with "The
			// Moon". The blank line after the assignment has no effect on which branch runs.
			tmp_rising_text = "\tPeople with Cancer rising tend to be less vital than average, sympathetic, compassionate, passive, nurturing, receptive, protective, retentive, changeable, psychic, sentimental, "
					+ "tenacious, timid, quiet, sensitive, acquisitive (pack-rat), and moody. Just like the crab Cancer represents, you may have the habit of looking ahead and behind you at the same time, not fully wanting to face the future "
					+ "head-on and always worrying about the past and what might be sneaking up on you from behind, causing you great worry.  " 
					 + "You go through life in a curious sideways motion, never going simply directly forward. " 
					 + "You are sensitive and you retreat into your shell when you feel "
					+ "threatened. Your feelings can be easily hurt, even when no slight was meant and you can take things much too personally. You enjoy travel, but you absolutely need to know that you have a home base waiting for you to come back to. Security is everything for you in life.  Physical security comes with a comfortable base of operations and emotional security comes from all your possessions and attachments that have sentimental value to you. In fact, that's why you keep everything - because of all the emotional value and significance.  Once you have latched onto something or someone, you do not tend to let go easily. "
					 + "You respond to life through feeling, not thinking.  "
					 + "Your moods go up and down just like the tides. " 
					 + "Spiritual lesson to learn: Discernment (distinguish boundaries). "
					 + "The Moon rules Cancer so the Moon will be important in your chart.";
					
		} else if (rising_sign == 5) {
			// Value 5. The ruler sentence naming the Sun shares a literal with the
			// spiritual-lesson sentence instead of standing as its own piece. Edits to either
			// sentence therefore touch the same string piece.
			tmp_rising_text = "\tPeople with Leo rising tend to be generous, proud, emotional, romantic, extroverted, vain, egotistical, courageous, sentimental, self-confident, showy, and want to shine and be successful in wherever they go and whatever they do. "
					+ "They like to 'rule' and have homage paid to them for their 'royal' nature.  You like to take risks and can sometimes be foolhardy, but you definitely have a zest for living. "
					+ "The worst thing someone can do to you is to hurt your pride or be unappreciative of you. "
					+ "You wear your heart "
					+ "on your sleeve in matters of love and you need a partner you can be proud of - and you want them to be proud of you. You are faithful to and protective of those you love. You can be quick-tempered, but you tend to not stay angry for long. You like to play the kingly role and have a sense of drama surrounding you.  You are a ham.  You like being the center of attention and will do things just to get that attention.  You can be stubborn in a sunny sort of way. "
					 + "Your roar is worse than your bite. "
					 + "If your pride is hurt or your dignity is trampled on, then watch out, because you"
					+ " can forgive, but you don't forget.  You enjoy sports and out-of-doors activity. Your vitality and spirit are strong except if your heart is broken in love.  Your need for love and affection is very great "
					+ "and you need to feel appreciated. If frustrated, you lose your desire for living. "
					 + "Spiritual lesson to learn: Humility. The Sun rules Leo so the Sun will be important in your chart.";

		} else if (rising_sign == 6) {
			// Value 6. Some pieces hold double spaces between words. They reach the caller as
			// written, since nothing in this method trims or normalises the text.
			tmp_rising_text = "\tPeople with  Virgo rising  tend to  be practical,  analytical, discriminating, fastidious, careful, exacting, attentive to details, methodical, quiet, unassuming, shy, critical, thoughtful, and somewhat self-centered. "
					+ "You have an ingenious, active and alert mind. "
					+ "Gaining knowledge and putting it to good use are important to you. "
					+ "You strive for perfection and can be quite the person to live with or to "
					+ "be around because your standards for yourself and others are so high. At times others can never be 'good' enough to meet those high standards. "
					+ "Finding fault with what's wrong with things is your forte. "
					+ "Sometimes, though, this can make relationships sour as you "
					+ "often turn your critical eye on the one you love and the things they do. "
					 + " Pessimism and being too self-critical are two faults you should try to improve upon. You may tend to worry too much, especially about the small stuff, the little details.  Too much worry can lead to health problems. You need to learn to digest every experience and assimilate it without bitterness, regret, spite or resentment. You need to get rid of any negativity that stems from a feeling of inadequacy. You tend to look younger than you really are, no matter what your age. You are very restless and nervous, so you seldom have much weight on you.  At times you can be very indecisive and unsure.  "
					+ "Spiritual lesson to learn: Service.  Mercury rules Virgo so Mercury will be important in your chart.";

		} else if (rising_sign == 7) {
			// Value 7, the Libra paragraph. Its ruler sentence follows the same pattern as the
			// Taurus one for 2, with only the sign name changed.
			tmp_rising_text = "\tPeople with Libra rising tend to be charming, "
					+ "refined, attractive in some manner, gracious, appealing, indecisive, cooperative, "
					+ "sociable, creative, artistic, perhaps musically inclined, harmonious, "
					+ " and wanting to please and not make waves. "
					 + "You seek the approval and support of others. "
					 + "You may 'need' the company of others and hate to be by yourself. "
					 + "You are apt to try too hard to please others and compromise your " 
					 + "own principles in order to be liked or to be popular. Yet you can also be very self-centered. You have a difficult time saying 'no'.  " 
					 + "You cannot stand disorder and disharmony and want everything to be balanced, poised, and harmonious. "
					 + "You like looking at all sides of an issue "
					 + "before making up your mind. You love to compare things and find analogies. "
					 + "You enjoy argument, yet you can be very diplomatic with a friendly exterior. "
					 + "Looks are important to you. You tend to attract whatever it is that you "
					 + "need without any real effort on your part. "
					 + "Spiritual lesson to learn: Decisiveness, especially in relationships. Venus rules Libra so Venus will be important in your chart.";

		} else if (rising_sign == 8) {
			// Value 8. This is one of three paragraphs that name two rulers (here Mars and Pluto);
			// Aquarius for 11 and Pisces for 12 are the others.
			tmp_rising_text = "\tPeople with Scorpio rising tend to be secretive, "
					+ "deep, withdrawn, mysterious, regenerate or degenerate, reserved, hard to understand, "
					+ "courageous, willful, persistent, stubborn in thought, creative, self- reliant, "
					+ "self-controlled (except perhaps with the passions), and silent.  "
					 + "According to the spiritual astrologer Isabel Hickey, no unevolved soul is born with Scorpio rising. "
					 + "This is a powerhouse rising sign.  It represents the battleground where the higher and lower selves must come to mortal combat. "
					 + "They must be aligned and the lower self eventually must die and give way to and obey the higher self, the God within.  "
					 + "Physical, emotional, mental and spiritual levels are all involved. "
					 + "You appear calm on the surface, but you can be extremely emotional inside. "
					 + "'Still waters run deep', as they say. "
					 + "You tend to be the silent type, always wanting to know others' motivations, but never disclosing your own.  You love to play the detective or the ferret. "
					 + "You have to know everything, all the how's and why's.  You have great determination and strength, enough to " 
					 + "overcome any adversary, even yourself.  You  need to "
					 + " overcome resentment, possessiveness and jealousy. "
					 + "There may be a fascination, preoccupation, interest and/or ability with the occult, death, sex or healing. You can be a devil or an angel, "
					 + "the eagle or the stinging scorpion. "
					 + "Spiritual lesson to learn: Forgiveness.  Mars and Pluto rule Scorpio so Mars and Pluto will be important in your chart.";

		} else if (rising_sign == 9) {
			// Value 9. Only the exact integers 1 to 12 are tested, so a stray value such as 19
			// reaches no branch at all and the caller gets the tab.
			tmp_rising_text = "\tPeople with Sagittarius rising tend to be idealistic,"
					+ " aspiring, enthusiastic, religious or agnostic, interested in far away places and cultures or ideas, "
					+ "physically active, risk-taking, outgoing, breezy, extroverted, philosophical, perhaps dogmatic, prejudiced, superficial, "
					+ "looking for greener pastures, and on-the-go.  "
					 + "Sagittarius, the Centaur, is half-human, half-animal and this is perhaps the way you are. "
					 + "You have great aspirations, yet may have a most unruly desire nature.  "
					 + "You can shoot for the stars or wallow with the animals. There is love of "
					 + "animals, the outdoors, sports, gambling, adventure, and travel.  You may lack concentration.  "
					 + "You probably have many acquaintances, but few friends. "
					 + " You tend to have casual contacts rather than in-depth relationships. "
					 + "You have a great restlessness and a love to be on the move. "
					 + "You may always be looking for greener pastures, never stopping or slowing down to see where you really are and what's around you. "
					 + "You tend to be talkative and direct and to the point.  "
					 + "You may be lacking in tact and diplomacy due to your frankness.  "
					 + "Ideas are very important to you. You generally like working with the big picture and dislike all the little details. "
					 + "You may promise much and deliver less.  "
					 + "You can rise to the heights or sink to the depths.  Which will you choose? "
					 + " Spiritual lesson to learn:  Restraint,  of  all  that  is  given  away  (and stop procrastinating).  Jupiter rules Sagittarius so Jupiter will be important in your chart.";

		} else if (rising_sign == 10) {
			// Value 10. Its last sentence says "important in your life" where the other eleven say
			// "in your chart". A text search for the chart phrase will miss this sign.
			tmp_rising_text = "\tPeople with Capricorn rising tend to be sensitive, timid, business- like, "
					+ "ambitious, controlling, reserved, practical, down-to-earth, duty-conscious, responsible, critical, and cold. "
					 + "You may have had trouble communicating in early life. Perhaps you suffer from feelings of inadequacy. "
					 + "You overcome these feelings through sheer necessity, " 
					 + "for you have determination in achieving your goals and "
					 + "purposes in life. "
					 + " You have great ambition and do not settle until you have reached the great heights that you have set for yourself.  "
					 + "Money, position and power are important to you. "
					 + "The reserve that often appears as part of your makeup is sometimes taken as coldness. "
					 + "To you it seems that you are being responsible and simply doing your duty. "
					 + "You may have had trouble with your knees. Any trouble with the knees is the outer evidence of an inner inability to be flexible. "
					 + "Spiritual lesson to learn: Sociability (lighten up). Saturn rules Capricorn so Saturn will be important in your life.";

		} else if (rising_sign == 11) {
			// Value 11, one of the paragraphs naming two rulers, here Saturn and Uranus. The
			// middle sentences also set the two against each other.
			tmp_rising_text = "\tPeople with Aquarius rising tend to be altruistic, "
					+ "friendly, yet detached, impersonal, humanitarian, sociable, intellectual, freedom-loving, "
					+ "rebellious, independent, and unusual. "
					 + "You are here to learn altruism, brotherhood, and working for the common good, "
					 + "to forget yourself and your needs for the sake of your friends, "
					 + "who can also be strangers. "
					 + "You have new and different ways of looking at things. "
					 + "You can be very original and inventive, perhaps eccentric or "
					 + "bohemian. You are prone to uncertain and sudden impulses. "
					 + "You tend to be very intuitive, possessing a good mind. "
					 + "You have organizing ability and are capable and practical.  "
					 + "You are intelligent, but sometimes cold and calculating where feelings are concerned. "
					 + " There is a certain detachment about you. "
					 + "You cannot stand possessiveness and jealousy and you require plenty of freedom.  "
					 + "Depending on the relative strengths of Saturn and Uranus in your chart, caution, "
					 + "coldness and selfishness may be exhibited "
					 + "(Saturn stronger) or there will be more altruism, "
					 + "freedom and free-flowingness (Uranus stronger).  "
					 + "If Uranus is stronger, then the things of the spirit will be stronger than materialistic worldliness.  "
					 + "Spiritual lesson to learn: Warmth (less head and more heart). Saturn and Uranus both rule Aquarius so Saturn and Uranus will be important in your chart.";

		} else if (rising_sign == 12) {
			// Value 12 is the last test. There is no final else, which is why every other integer
			// leaves the tab in place.
			tmp_rising_text = "\tPeople with Pisces rising tend to be sensitive, "
					+ "compassionate, empathic, weak-willed, long-suffering, day-dreamy, "
					+ "procrastinating, plastic, "
					+ " impressionable,  impractical,  indecisive,  psychic, "
					+ "sentimental, romantic, idealistic, affectionate, "
					+ "easy-going, lazy, not concerned with the practical day-to-day affairs of life, " 
					 + "absent- minded, and in search for the Holy Grail. " 
					 + "At times you are too absent from focused awareness of the present.  "
					 + "You may dream through life rather than live it. There may be involvement in music or dance or drugs. "
					 + "You may have a lonesomeness that nothing in the outer world can remedy. "
					 + "Being alone at times is an absolute necessity for you. "
					 + "The vibrations of this earth plane may be difficult at times for your sensitive body and spirit to withstand. "
					 + "You are very sensitive to the conditions of your surroundings and can be like a psychic sponge,"
					 + "absorbing all that is around you, for good or ill.  "
					 + "You are very likeable, but you need to learn how to be "
					 + "more practical and down-to-earth and how to concentrate your energies on " 
					 + "the here and now.  You must serve others in this life, but must learn not to be "
					 + "taken advantage of or fall for everyone's sob story.  "
					 + "Spiritual lesson to learn: Perseverance. Jupiter and Neptune both rule Pisces so Jupiter and Neptune will be important in your chart.";
		}
		
		// Single exit: matched or not, every path ends here with the local variable, so bad input
		// never causes an exception in this method.
		return tmp_rising_text;
	}
		
		//Returns the reading for planet houseNumber (1..7) in house houseChoice (1..12);
		//any other pair gets a lone tab.
		public String getPlacementText(int houseChoice, int houseNumber){
			//The first switch statement is selecting which house should be checked.
			String placeTxt = "\t";
			// Outer dispatch on houseChoice. Cases 1 to 12 exist and there is no default, so any
			// other value (0, 13, a negative) skips the whole switch and the initial tab is
			// returned. Inside each case an if-else chain on houseNumber picks one of seven texts.
			// A houseNumber outside 1..7 matches none of them; the case then breaks and the tab is
			// returned too. Example: getPlacementText(12, 8) enters case 12, fails all seven tests
			// and returns "\t".
			switch(houseChoice){
			// House 1, whose texts describe personality and self-image. Trace: getPlacementText(1,
			// 3) enters this case, fails houseNumber == 1 and == 2, matches 3 and returns the
			// reading about physical vitality and impulsiveness.
			case 1:
				// Where a text names a body, it fits one numbering for houseNumber across the
				// whole switch: 1 the Sun, 3 Mars, 4 Mercury, 5 Jupiter, 6 Venus and 7 Saturn. The
				// house 7 texts, for example, say "natal Sun", "Mars here" and "Saturn here". The
				// index alone selects the text, so added or reordered branches must keep that
				// numbering or readings will attach to the wrong body.
				if(houseNumber == 1){
					// Reached by getPlacementText(1, 1). The text is one assignment built from
					// many pieces, each ending in spaces, so the sentences join cleanly when the
					// compiler merges them.
					placeTxt = "\tYou are important to yourself and will spend much time "
					+" and energy  on your  own  personal  affairs.   It's not  that you  "
					+"do not  care about others, it  is just  that you  have your  work to  "
					+"do and  it is  very important to you.  You want to shine and "
					+"be noticed  for who  and what you are.  You may want to lead or be in "
					+"a position of dominance. "
					+"You are confident, independent and responsible.  "
					+"But watch for  tendencies to be power-seeking or dictatorial.  "
					+"Be alert to  false pride  and try to  be  more  humble.   Give  "
					+"proper  credit  to   others  for   their contributions.";
				}else if(houseNumber==2){
					// House 1, houseNumber 2. Every case's houseNumber 2 text, this one included,
					// carries a "Concerning vocation" passage. Work-related wording for a house
					// therefore lives in that branch.
					placeTxt = "\tMoodiness and changeability are keywords for you.  These "
					+" emotions can bring on much indecisiveness, unsureness, and insecurity.  "
					+"Being self-conscious about your appearance can also bring about mood swings.  "
					+"You are sensitive and perhaps worry too much over what people "
					+" might think or say about you.  Forget about pleasing everyone  "
					+"(it can't  be done) and instead focus on doing your best.  Develop "
					+"self-confidence and the courage to be different and don't let it get "
					+"to you.  You can be  very sensitive to your environment so do not go to places "
					+"that might  bring up  ill  feelings  or  bad  memories in "
					+" you.  Your  sub-conscious is probably  very  strong  and  "
					+"sometimes  quite  unmanageable.  Be  less sensitive to the real or imagined  slights of  "
					+"the people  around you.  Stay positive.  You can be quite restless "
					+"and impulsive.  Your  mother perhaps affected you greatly "
					+" as you  were growing  up.  Some  of your strengths and many of your weaknesses "
					+" are probably  due to  this. Her influence is and may  continue to  "
					+"be strong,  both for  good or  ill.  Concerning vocation: the "
					+"emphasis is upon your individuality and doing your own thing.  "
					+"Try to find something that allows you to express your own uniqueness within "
					+"your work.  "
					+"Find something that  you can  really put your heart and soul into.  "
					+"Without that deep emotional  connection you will simply go through the motions "
					+"and be unhappy in and with your work.";
				}else if(houseNumber==3){
					// Reached by getPlacementText(1, 3). Fevers also appear in the house 6,
					// houseNumber 3 text. The two are separate literals, so changing that health
					// wording in one leaves the other as it is.
					placeTxt = "\tYou have an abundance  of physical  vitality.  Sometimes "
					+" there is  so much energy that you become reckless, impulsive, and "
					+"throw caution  to the wind. You may  experience cuts  and burns  on your  head "
					+"and  face which may leave some sort of  scar.  You  are assertive,  "
					+"independent, impatient and want to do your own thing.   You have  "
					+"strong organizing ability.  You are usually self-confident.  Guard "
					+"against accidents due to rushing around in your impulsiveness.  You "
					+"may be subject to higher than normal fevers.";
				}else if(houseNumber==4){
					// Reached by getPlacementText(1, 4). It is the shortest reading in this case,
					// six pieces in one assignment.
					placeTxt = "\tYou are adaptable, clever, inquisitive, eloquent,  "
					+"witty, and  perhaps high-strung.  You want to know something about a "
					+"lot of  things.  Your speeches and writings reflect your own personal "
					+"opinions. You may have jittery  nerves  which  keep  your body  slim, "
					+"but  which could  cause nervous disorders. You love talking about what "
					+"interests you.";
				}else if(houseNumber==5){
					// Reached by getPlacementText(1, 5). The passage about possible weight gain is
					// part of the same literal as the leadership passage, so both are always shown
					// together.
					placeTxt = "\tYou are generous,  optimistic, cheerful,  confident, "
					+"well-intentioned, with good vitality. You probably like outdoor sports "
					+"and are  good at them.  This placement brings  many opportunities  "
					+"for personal  growth and expansion, including a potential weight "
					+"problem.  Your  confidence in yourself makes you a good leader and "
					+"promoter because you have  the ability  to  inspire  the  faith  of  "
					+"others. You  can, however,  be extravagant, gullible, over-emotional, "
					+"egotistical or self-indulgent.";
				}else if(houseNumber==6){
					// Reached by getPlacementText(1, 6). As with every branch here, no planet name
					// or aspect value enters the method, so the text cannot vary with the rest of
					// a chart.
					placeTxt = "\tYou are friendly and charming with  a magnetic  personality.  "
					+"You  are the honey in life that draws the bees. You always seem to "
					+"know what to say with regard to what people want to hear.  Whether "
					+"it is  the truth or  not  is  the  problem.   You  have an  uncanny "
					+"ability  to attract everything you  need in  life.  People  and things "
					+" just come  to you. But, you must guard against using people to "
					+" get what  you want. You enjoy and have an appreciation of beautiful "
					+"and luxurious things.  You can also be quite selfish and self-centered. "
					+"Acting  like the  spoiled brat is also a danger.";
				}else if(houseNumber==7){
					// Reached by getPlacementText(1, 7), the last test in this chain. A
					// houseNumber of 8 or more falls past it to the break, leaving the tab.
					placeTxt = "\tYou are probably reserved, quiet, and  serious.  People  may "
					+"take  you for quite a cold person. You  are responsible,  hard-working "
					+"and  duty comes  first  on  your  list  of   priorities.   Self-controlled "
					+"  and disciplined are how others see you.  You may have experienced a "
					+"rather austere or difficult early childhood.  Perhaps there was  "
					+"illness that kept you  on the  sidelines. Feelings  of inferiority,  "
					+"insecurity, or unworthiness  may  push you  to great  ambitions and  "
					+"accomplishments. Perhaps you feel unloved or that you are  not worthy  "
					+"of love.   These feelings  may  have  been  activated in  your early,  "
					+"formative years. Pessimism and depression may  come upon  you because  "
					+"everything looks like such a struggle for you.  Keep your chin up  "
					+"and realize  that no hard work is ever wasted and that rewards  will "
					+"come  to you  later in life if you buckle down now and toe the line. "
					+"Survival issues may come into play.";
				}
				// Without this break, control would fall into case 2. Its if chain would test the
				// same houseNumber again and overwrite placeTxt, so (1, 3) would return the house
				// 2 text. Each later case ends with a break for the same reason.
				break;//Always break from your switch statements.
			// House 2: these texts concern money, possessions and self-worth. Example:
			// getPlacementText(2, 7) fails tests 1 to 6 and returns the thrift-and-worry reading
			// in the last branch.
			case 2:
				if(houseNumber == 1){
					// The only text in this case that names a body. Its last sentence depends on
					// the Sun being afflicted by aspect, which fits houseNumber 1 standing for the
					// Sun. The method cannot know about aspects, so that sentence is always shown.
					placeTxt = "\tYou need to feel a strong sense of personal or  self-worth.  "
					+"A  desire for power through personal possessions, talents  and money  "
					+"may engage your energies.  Money comes  and goes  easily.  You  are "
					+"generous  and ambitious, but  can be  extravagant and  grasping.  "
					+"You  must watch  a tendency to be possessive of or 'lord over' people "
					+"and things. If  the Sun is afflicted by  aspect, perhaps  you do  "
					+"not feel  loved or  feel worthy of love.";
				}else if(houseNumber==2){
					// Reached by getPlacementText(2, 2). The vocation passage here is longer than
					// the money passage before it. Both belong to one assignment, so the whole
					// reading is replaced or kept as a unit.
					placeTxt = "\tYou want and perhaps need to  possess both  money and  "
					+"possessions for your emotional security.  Your feelings and  emotional "
					+"well-being  are connected with your material resources.  "
					+"Changes and fluctuations will occur in your financial "
					+"situation. Perhaps you alternate between being thrifty  and  "
					+"careless  with  your  money.   Concerning vocation:  the "
					+"emphasis here is on self-worth.  You need a work structure "
					+"that allows public view or access, or working with women  "
					+"or the  public.  Like  a pretty piece of jewelry in a  "
					+"department store  window, you  should be within the public's "
					+"view while working.  This may  not entail  working with the "
					+"public directly, however.  You feel as if you need to be "
					+"seen while working.  "
					+"Becoming one  with your  work allows  you to  identify personally and "
					+"emotionally with some life purpose and to project  this to the public at  "
					+"large.  Because  you so  closely identify  with your work, your ideas of how "
					+"successful you are  as a  person are  directly tied in with the "
					+"success you feel at your work environment.";
				}else if(houseNumber==3){
					// Reached by getPlacementText(2, 3). Its advice on spending and saving is one
					// literal chain; inserting a piece between two pieces needs its own leading or
					// trailing space.
					placeTxt = "\tMuch  energy  and  action  will  be  expended with  "
					+"respect to  money, personal possessions and resources. You may  "
					+"have trouble  controlling your  spending  habits  and  are "
					+"likely  to be  an impulsive  shopper.  Saving is probably not "
					+"your strength,  but you  should try  to improve your savings "
					+"ability.  You might sometime need it for that  rainy day.  "
					+"Money  may  come  and  go  in  order to  de-emphasize its  "
					+"importance. Concentrate on developing your talents instead.";
				}else if(houseNumber==4){
					// Reached by getPlacementText(2, 4), one of the shorter readings in this case.
					placeTxt = "\tYou may use your wit, knowledge,  and versatility  to make  "
					+"money.  At the very least you like to talk about  money -   it is  "
					+"on your  mind.  You may  earn money  with an  ability to  communicate "
					+"ideas  to others through writing and speaking.  You may have "
					+"financial skill, but  your money may come and go, regardless.";
				}else if(houseNumber==5){
					// Reached by getPlacementText(2, 5). The closing caution about rich food is
					// the same theme as the house 1, houseNumber 5 text, but worded separately.
					placeTxt = "\tYou have the ability  to be  financially successful.  "
					+" Money seems  to come to you and you have probably never  "
					+"missed a  meal in  your life. You have confidence and optimism "
					+"in your talents and abilities.   Your visionary ideas and "
					+"investments usually prosper due to  your intuitive appraisal "
					+"of situations.  You  enjoy material  possessions and  "
					+"may be termed 'lucky'. You inspire  trust in  others and  "
					+"may benefit  from receiving financial assistance from  others in  "
					+"order to  develop your visionary  and  idealistic  ideas.   "
					+"You  must  guard  against   self-indulgence and over-extravagance.  "
					+"Curb  your desire  for rich,  sweet food and desserts.";
				}else if(houseNumber==6){
					// Reached by getPlacementText(2, 6). Its last sentence ties money to a
					// partner, a theme the house 7 texts also cover.
					placeTxt = "\tYou attract money and  personal possessions,  especially "
					+"when  needed.  You spend money as fast as you earn it, sometimes "
					+"faster.  Your hidden talents can be beneficial to others, "
					+"if you apply yourself.   Don't be afraid to work.  Your money "
					+"is used to buy beautiful, artistic, and/or musical things.  "
					+"You like a certain amount of luxury to  surround you.  "
					+"Money may come to you through a partner or relationship.";
				}else if(houseNumber==7){
					// Reached by getPlacementText(2, 7), the last branch of house 2. It ends with
					// the line "Love yourself first." inside the same literal chain.
					placeTxt = "\tYou tend  to be  thrifty, practical  and responsible,  "
					+"especially with money and possessions.  This placement does  not "
					+"deny  money, but  you must work hard for  it.  Sometimes  you "
					+"are  so busy  squirreling away    money that you forget to enjoy it. "
					+"Having money set aside for  a rainy day is fine, but you "
					+"probably don't need as much as you  tend to  want to have set aside.  "
					+"Poverty is possible with this placement  due to  a lack of  "
					+"understanding of  the true  value of  money and  possessions. "
					+"There is a tendency to become depressed over  material matters.   "
					+"Your possessions are apt to bring worries rather than happiness because "
					+"you may need to learn to share with others.  There may have been "
					+" too much emphasis on materialism in past lives.   You may  need to  "
					+"re-evaluate your  values.   Attitudes  of  possessiveness  toward  "
					+"others must  be changed.  Feelings of being unloved, unwanted, "
					+"and unappreciated occur with this position.  "
					+"You must value yourself before  others can  value you. Love yourself first.";
				}
				// Ends house 2; removing it would let houseChoice 2 drop into case 3, so the house
				// 3 text would overwrite the money reading.
				break;
			// House 3: communication, siblings, neighbours and short journeys run through these
			// seven texts. Trace: getPlacementText(3, 4) matches the fourth test and returns the
			// reading that says "Mercury here", the only one in this case that names its body.
			case 3:
				if(houseNumber == 1){
					// Reached by getPlacementText(3, 1). Mentions of siblings, neighbours and
					// short journeys recur in most branches of this case, which is how the house
					// theme shows in each planet's text.
					placeTxt = "\tKnowledge is important to you and you chase as much of "
					+"it as possible.  You enjoy passing on the knowledge you have gained.  "
					+"Although  you are probably very  open to  new ideas,  there yet  "
					+"may be  the desire  for scientific proof before anything  can be "
					+" believed.  Your  mind enjoys creating and it is thorough and "
					+"self-reliant.  Pride  and intellectual domination  may "
					+" be  something  you  need   to  work   on,  especially intellectual   "
					+"pride.     Patience   may    also   need    developing. "
					+"Misunderstandings can  occur with  siblings or "
					+" neighbors due  to your belief that you are always "
					+"or mostly right.  You have a strong  desire to learn "
					+"and this may take  you on  many short  journeys. You  "
					+"need to communicate and there may be writing or speaking ability.";
				}else if(houseNumber==2){
					// Reached by getPlacementText(3, 2). It carries the vocation passage that
					// every houseNumber 2 text has, here about acting as an intermediary and
					// go-between.
					placeTxt = "\tYou  possess  intellectual curiosity  and may  "
					+"well express  your true feelings through  speech, poetry  "
					+"or writing.   Intellectualizing your feelings is probable. "
					+"There is a strong need for communication and for gathering "
					+"information, which is later shared with people in general "
					+"or women in particular. You have a fine sense of humor  "
					+"and like  to joke and  play  around.   Travel  appeals  "
					+"to  you because  it affords  new opportunities for learning. "
					+"Routine of any kind probably bores you and you  are  constantly  "
					+"looking  for variety.   Your ideas  change at  a moment's notice  "
					+"and you  are forever  flexible and  adaptable to  any situation.  "
					+"Learning is perhaps better accomplished  through listening rather  "
					+"than  reading.  Your  mind can  be quite  emotional at  times.  "
					+"Concerning vocation: the emphasis is on communication and  "
					+"information exchange.  Your personality gathers, shares and reacts "
					+"to information. This position  represents the  intermediary, the  "
					+"go-between, and  the dissemination functions.";
				}else if(houseNumber==3){
					// Reached by getPlacementText(3, 3). Its warning about impulsive thinking sits
					// in one assignment with the note on short journeys.
					placeTxt = "\tYou are restless, perhaps high-strung, and probably have  "
					+"an abundance of nervous energy.  You have an intense belief in your own "
					+"ideas.  You are alert, determined, and enthusiastic.  You possess an  "
					+"abundance of mental  energy.   Developing  analytical  thinking  is  "
					+"important,  as impulsive thinking  will bring  difficulties.  There  "
					+"can be  problems with siblings or neighbors.  There will be many "
					+"short journeys. Energy is expended in neighborhood activities.";
				}else if(houseNumber==4){
					// Reached by getPlacementText(3, 4). It names Mercury outright, which supports
					// houseNumber 4 meaning Mercury across the switch.
					placeTxt = "\tYou are  clever, alert,  adaptable, versatile  and "
					+"studious.   Mercury here stimulates the mind  and the  body.  You "
					+" can express  your ideas fluently and you have the ability to bring  "
					+"your ideas  to completion.  You  are  apt to  be a  jack-of-all-trades. "
					+" There  may be  many short journeys. This is a good position "
					+" for teachers,  for those  concerned with detailed work, or for work "
					+"with computers.   Writing or  speaking ability is present.";
				}else if(houseNumber==5){
					// Reached by getPlacementText(3, 5).
					placeTxt = "\tYou are philosophical, optimistic, conventional and  "
					+"considerate.  You have strong intuition.  This position expands  "
					+"and broadens  your mind enabling you to comprehend easily.  You  "
					+"are well  liked by  siblings, neighbors and relatives.  There may be  "
					+"mental restlessness  which can be  helped  through occupations  "
					+"that keep  you moving.   You must  be careful  not  to scatter  "
					+"your energies.   There is  a tendency  to be impractical  or  "
					+"self-satisfied.  Your  mind tends  to think  in broad terms, "
					+"not in details.";
				}else if(houseNumber==6){
					// Reached by getPlacementText(3, 6).
					placeTxt = "\tYou may be artistic and creative in speech and writing "
					+"and you express yourself  well  in  either.   You  have  a  love of "
					+"travel,  yet your immediate surroundings are probably quite harmonious  "
					+"and comfortable.  Relations  with  neighbors and  siblings are  "
					+"probably easy-going  and pleasurable.  Because you dislike inharmony, "
					+"you  avoid confrontations with people in your immediate environment, "
					+"hating to rock the boat.";
				}else if(houseNumber==7){
					// Reached by getPlacementText(3, 7), the last test of this chain. A
					// houseNumber of 8 or more skips it and the break returns the tab.
					placeTxt = "\tYour mind is serious, exacting, patient and orderly plus you "
					+" have the ability  to  concentrate on  deep subject  matter.  With  "
					+"this ability comes a tendency to depression, pessimism, loneliness or  "
					+"despondency.  You  have  organizational ability  and are  probably "
					+"conservative  and traditional  in  your thinking.   Mathematics "
					+"and  strategy games  may appeal to you.  Time consuming projects  "
					+"do not  bother you.   You may feel a bit isolated from siblings "
					+"and neighbors or they  may give  you trouble.  There may be  "
					+"issues of  communication with  either. Try  to stay  optimistic  "
					+"in your  thinking and  in the  meantime simply  keep working hard.  "
					+"Your lungs need plenty of oxygen, so try to sleep  in a well-ventilated room.";
				}
				// Ends house 3 so that house 4's chain cannot overwrite the communication text.
				break;
			// House 4: home, family, parents and roots. Example: getPlacementText(4, 5) returns
			// the reading that advises staying near one's birthplace when Jupiter is well
			// aspected.
			case 4:
				if(houseNumber == 1){
					// Reached by getPlacementText(4, 1).
					placeTxt = "\tYou desire to build strong inner and outer foundations, "
					+"but, at times, you  may  have  the  wish to  retreat from  society "
					+"when  life becomes difficult.  The influence of either or both "
					+"parents is strong for good or otherwise.  There is pride in the home "
					+"and that  is where  you want to shine and show your creativity.  "
					+"That is where you can be  the real you.   You  want to  be king  of "
					+"your  castle, but  just don't  be too demanding at home. "
					+"No one likes a dictator.";
				}else if(houseNumber==2){
					// Reached by getPlacementText(4, 2). Its vocation passage is about making the
					// workplace homey, and follows the pattern of the other houseNumber 2 texts.
					placeTxt = "\tThere is a strong sense of family and home with this position."
					+"  A love of  antiques  perhaps  grounds  you to  your roots.  "
					+"Security is  very important to you and you seem  to get  that through  "
					+"your foundations, your home and family,  and your  parents.  Things  "
					+"collected serve  as reminders of the past which you maybe try too hard to hold on to. "
					+"Many changes of residence can occur until you find your personal "
					+"foundation or roots. One or  both parents  are strong  in your  life.  "
					+"Concerning vocation: the emphasis is  on the  home.  Maybe  working in  "
					+"your home would be most fulfilling or maybe you simply need to  make "
					+"your  place of work very homey, using photographs,  mementos, furniture,  "
					+"etc., to establish the most personal atmosphere.  The need during  work "
					+"is  for security and comfort.";
				}else if(houseNumber==3){
					// Reached by getPlacementText(4, 3).
					placeTxt = "\tThere is an early striving for independence and a desire  "
					+"for security and a home of your own.  There may  be tension  or "
					+"antagonism  in your family environment.  Perhaps you are too "
					+"demanding of those closest to you.  You must overcome your hidden  "
					+"antagonisms and  quarrelsomeness.  Your strong emotions must be "
					+"toned down and controlled.  Go out and do some yard work to work "
					+"off the excess energy.";
				}else if(houseNumber==4){
					// Reached by getPlacementText(4, 4). Frequent changes of residence appear here
					// and also in the houseNumber 2 text of this case, as separate wording.
					placeTxt = "\tYou tend to be studious, with literary interests. "
					+"You like to study at home. Continual studying gives you a sense of "
					+"inner security.  You may be high-strung and need to learn to relax  "
					+"and take  a break  from all that book work.  There can be many changes "
					+"of residences  due to  your restlessness and your need to find a place "
					+"for yourself.  Wherever you end up, your home will no doubt contain "
					+"a study area or a special spot where you can just talk to friends "
					+"and acquaintances.";
				}else if(houseNumber==5){
					// Reached by getPlacementText(4, 5). It names Jupiter, matching slot 5 in the
					// numbering used throughout the switch.
					placeTxt = "\tYou are generous, self-confident, hospitable and patriotic. "
					+"Prosperity usually increases in later years. "
					+"You desire a  home that  is spacious and  comfortable.   "
					+"Parental  influence  is  strong  in  shaping  your character.  "
					+" Perhaps  your  parents  shared a  strong faith  with you. "
					+"Usually, considerable help and/or an inheritance is received  from "
					+"the parents.  With Jupiter well-aspected, it is better to  stay where "
					+" you were born rather than move away from your  birthplace.  Guard  "
					+"against becoming ostentatious and watch out for self-indulgence.";
				}else if(houseNumber==6){
					// Reached by getPlacementText(4, 6).
					placeTxt = "\tYou desire beautiful things and a  nice, rather  luxurious "
					+"home.   You have an artistic nature  with a  talent for  making people  "
					+"welcome in your home.  Entertaining at home gives you real  pleasure. There  "
					+"is a love of family and children.  The latter part of life may be  pleasant "
					+"and comfortable, although you  may find  a tendency  to add  weight "
					+"in later life.";
				}else if(houseNumber==7){
					// Reached by getPlacementText(4, 7), the last house 4 branch.
					placeTxt = "\tYou are probably conservative  and perhaps "
					+" find security  in land  or real estate or in old, traditional "
					+"ways, beliefs, things or  antiques. You may dislike change because "
					+"of an unconscious fear of  the unknown.  You may have a desire to "
					+"accumulate possessions, for security reasons.  There may be many "
					+"responsibilities and problems in your home or family life.  You may "
					+"be  somewhat of  a tyrant  or strict  disciplinarian in your home or with "
					+"your family.  Inner worries  may cause  ulcers.  You may be a caretaker "
					+"of someone or of your parents, perhaps because of a karmic debt to them. "
					+"The later part of life can  be more  rewarding if you learn the lessons "
					+"life has to teach you in your earlier years.  If not, then old age may "
					+"not be as pleasant.";
				}
				// Ends house 4 so that house 5's chain cannot overwrite the home text.
				break;
			// House 5: creativity, romance, children and speculation. Example: getPlacementText(5,
			// 7) returns the reading about feeling unloved and being too strict as a parent.
			case 5:
				if(houseNumber == 1){
					// Reached by getPlacementText(5, 1).
					placeTxt = "\tYou have a desire to reveal your creativity, either constructively "
					+" or destructively.   You  are interested  in all  forms of  creative self-expression, "
					+"such  as sports,  books, acting,  the dramatic,  games and romance.  You have the ability "
					+"to enjoy life and to give enjoyment  to others.  Happiness  comes from  your artistic  "
					+"or creative  endeavors.  You need to watch a tendency to be dictatorial or to take  "
					+"unnecessary risks.";
				}else if(houseNumber==2){
					// Reached by getPlacementText(5, 2). Its vocation passage stresses theatrical
					// work and teaching or caring for children.
					placeTxt = "\tRomances  and  attachments  to  children can  be decidedly  emotional. "
					+"There is a constant search for pleasure and emotional self-expression. Activities "
					+"concerning children are pronounced. Too  much emphasis  may be placed upon having a "
					+"good time and being the  center of  attention.  There are mood swings and fickleness  "
					+"in love  affairs.  A  heightened desire to feel loved and important may need to be "
					+"controlled.  You are a pleasure-seeking person with a lot  of charm.   Fluctuating "
					+"emotions may  interfere  with  your   creativity.   Concerning   vocation:  The "
					+"theatrical, exhibitionist, creative dimensions of the  work needs  are increased.   "
					+"Teaching  and  taking  care of  children are  emphasized.  Speculation and the "
					+"dramatizing of all experiences are possible.";
				}else if(houseNumber==3){
					// Reached by getPlacementText(5, 3).
					placeTxt = "\tThere is a desire to be creative and  you will  expend "
					+"much  energy in that direction.  You may be a gambler, a risk-taker, or  "
					+"a speculator.  You are sports-loving and enterprising and like to  "
					+"have a  good time.  There may be some friction through children due "
					+"to selfishness in past lives.  Attraction to and  from the  opposite "
					+"sex  is fairly  certain.  Much energy will probably be directed "
					+"toward dating and romance.";
				}else if(houseNumber==4){
					// Reached by getPlacementText(5, 4). Its final sentence about romance is a
					// separate piece at the end of the same literal chain.
					placeTxt = "\tYou  have  a  need  to  prove  your  intelligence  and  "
					+"to   use  that intelligence in creating things of a mental nature - "
					+"mental  children, as it were.  You desire to  pass on  your knowledge "
					+" to others  and to learn  from  them  as  well.  Teaching  children or "
					+" young adults  may provide quite a lift for you.  Games of  strategy "
					+"and  skill challenge your intellect.  You desire to communicate your "
					+"thoughts in a  clever, inspiring  and  dramatic  manner.   You may  "
					+"have acting,  writing, or speaking ability.  As a teacher, you  enjoy "
					+"stimulating  the minds  of others  and  encouraging your  students to  "
					+"greater things.   "
					+"Romances probably  need  to  involve  someone  with  whom  you  can communicate "
					+"intelligently and  relate to  mentally. For  you, sexiness  is in  the brain.";
				}else if(houseNumber==5){
					// Reached by getPlacementText(5, 5).
					placeTxt = "\tMany  opportunities  for  romance,  dating,  and  activities involving "
					+"children or teaching will probably come your way.  You are  "
					+"optimistic and enjoy passing on  your knowledge  to those  around you.   "
					+"You have creative ability which can bring success  and happiness.   "
					+"There is  a strong desire to make significant contributions through your  "
					+"creative self-expression.  Children, which may be plentiful, can be a source of pleasure  "
					+"or  over-indulgence.   Guard   against  rash   gambling  and speculation.";
				}else if(houseNumber==6){
					// Reached by getPlacementText(5, 6).
					placeTxt = "\tYou are  affectionate, creative  and attractive  to the  opposite "
					+"sex, perhaps too attractive for your own good.  You probably have talent in "
					+"drama, art, or music and these may be your favorite  hobbies.  Perhaps there "
					+" is  love  of  the stage  and of  performing. You  might make  a delightful "
					+"and expressive teacher  because of  your love  of children.  You certainly "
					+"enjoy having a good time and people may  consider you  a party animal. "
					+"Over-indulgence needs to be watched.";
				}else if(houseNumber==7){
					// Reached by getPlacementText(5, 7).
					placeTxt = "\tYou perhaps feel unloved and unappreciated.   "
					+"Romances can  turn cold.  Love affairs are serious and you may feel  "
					+"emotionally and  creatively inhibited.  Because of your emotional restriction,  "
					+"you can  appear to be cold, unloving, and unresponsive.  This prevents "
					+"you from being  as popular as you would like to be. You have a desire for others to  "
					+"look up to you.  It is difficult for you to relax.  Personal interests  "
					+"and hobbies need to serve a practical purpose for you in order for  "
					+"you to enjoy them.  Parenthood may be a burdensome responsibility "
					+"and you may be too restrictive towards your kids. It is difficult for you to  "
					+"show your love and appreciation.   You need  to learn  how to  express "
					+"your feelings towards those you love, and  not just  through the  giving "
					+"of presents  and  material things.   It is  important for  you to  forget "
					+"yourself and to learn to project warmth to others.";
				}
				// Ends house 5 so that house 6's chain cannot overwrite it.
				break;
			// House 6: work, co-workers, service and health. Example: getPlacementText(6, 3)
			// returns the reading about energetic work and the risk of burns and accidents from
			// haste.
			case 6:
				if(houseNumber == 1){
					// Reached by getPlacementText(6, 1). Its closing advice on physical care links
					// to the health theme that every text in this case shares.
					placeTxt = "\tYou feel a need  to serve  others or  to be  of service  to "
					+"them.   Or perhaps it's that you simply want to be served yourself.  "
					+"There may be a tendency to wallow in self-pity, seek sympathy for "
					+"any little thing, or to develop hypochondriac tendencies.  "
					+"You are a  faithful, "
					+"diligent and loyal employee who is usually helpful to  "
					+"fellow employees.   Some with this  position are  domineering and  "
					+"develop a  false pride  with those they work with or for.  "
					+"You can be an administrator, but you may prefer to be an employee.  "
					+"If you are in a  position of  authority, be careful not to be "
					+"the office tyrant. You are very  happy when  you are busy and you "
					+"hate being bored.  You take great pride in your  work and your workplace.  "
					+"This is where you want to  shine and  be better  than all  others.   "
					+"Worry and  anxiety, especially  over the  desire to  do things "
					+"perfectly,  can be  detrimental to  your health.   You need  to "
					+"learn how to relax and not let stress  and tension  get to  you.  "
					+"With this position you should be especially  careful to  take good  "
					+"care of your physical body.";
				}else if(houseNumber==2){
					// Reached by getPlacementText(6, 2). It carries the vocation passage found in
					// every houseNumber 2 text, here about being absorbed in work.
					placeTxt = "\tYou are considerate of fellow workers and desire to nurture them in  "
					+"a productive work environment. Service to others  is a  fine outlet  for "
					+"your personality. Moodiness and sensitivity can be a  problem, though. "
					+"Fluctuations in health are possible, perhaps mostly due  to worry  and "
					+"feelings  of  insecurity.   Emotional  tension  along  with  digestive "
					+"troubles indicate the need to relax. Stop worrying. You should not eat "
					+"when overworked, overtired, or when you are upset.  Take care  of your "
					+"health and  watch your  diet.  Concerning  vocation: You  are probably "
					+"totally absorbed within your work situation.  You can be a workaholic. "
					+"Many job  changes are  possible and  working with  the public  or with "
					+"women is indicated.";
				}else if(houseNumber==3){
					// Reached by getPlacementText(6, 3).
					placeTxt = "\tYou are industrious, efficient, tireless, dynamic and active  "
					+"in work.  You may have  a tendency  towards irritation  and impatience  "
					+"with co-workers and employees who lack these qualities.  You  are "
					+"mechanically minded with good vitality and strong recuperative powers."
					+"  You tend to run fevers, perhaps higher than normal, when ill.   "
					+"There is  a danger of burns, scalds, and  accidents sustained  in the  "
					+"course of  work or employment.  Many of these may happen because of  "
					+"impulse, haste,  and impatience.";
				}else if(houseNumber==4){
					// Reached by getPlacementText(6, 4).
					placeTxt = "\tYou have  analytical ability  with a  possible love  of computers "
					+" and electronics.  If you become  too concerned  with details,  your nerves "
					+"may  become  frayed,  thus  causing health  problems.  Any  ill health reflects "
					+"wrong thinking and perhaps worry.  You may be restless with a desire  for "
					+" frequent  job  changes.   Service,  possibly of  a mental nature,  appeals  "
					+"to  you.   Variety  in  your  work  or workplace  is important. "
					+"Issues of health and diet interest you.";
				}else if(houseNumber==5){
					// Reached by getPlacementText(6, 5).
					placeTxt = "\tThis placement tends to  give good  health.  Any  health problems  "
					+"are usually caused by extravagance and over-indulgence, too much of a good "
					+"thing.  You are helpful to others and are a dependable  worker with  a "
					+"sense of loyalty.  You inspire cooperation  and good  will among  your "
					+"fellow workers.  You enjoy your work and give of your  time willingly. "
					+"Watch that you do not overwork or overindulge  in eating  or drinking. "
					+"There could be difficulties in the liver and blood or poor circulation "
					+"due to over-indulgence.";
				}else if(houseNumber==6){
					// Reached by getPlacementText(6, 6).
					placeTxt = "\tYou are diplomatic, well liked by employees and/or fellow "
					+"workers  and you have a desire to bring about better working conditions "
					+"for them so that working will be enjoyable.  This  is a  fairly good  "
					+"position for health unless you abuse  your body  through self-indulgence "
					+" and rich, sweet food.  An excess of sugar  and starches  should be  "
					+"avoided. You can be the mediator when differences of opinion occur on "
					+"the job or in the office. You can bring peace and understanding.";
				}else if(houseNumber==7){
					// Reached by getPlacementText(6, 7). It is the longest chain of pieces in this
					// case, all joined into one constant.
					placeTxt = "\tObstructions of or limitations in health can come into play  "
					+"with this position.  Diet may need to be watched and improved as  "
					+"your body  may not assimilate everything it  needs from  the food "
					+" you eat.   "
					+"Perhaps taking vitamins would help in this regard. "
					+"Exercise would certainly be beneficial.   "
					+"There  may be  difficulties at  the workplace,  "
					+"possibly because of your attitudes toward others.   "
					+"Perhaps the  environment is not conducive to your best efforts  "
					+"or perhaps  your fellow  employees make life miserable for you.  "
					+"You cannot always expect others  to work as hard as you or to "
					+"grasp details as rapidly as you can.  You  may be a  workaholic  "
					+"or you  may simply  need to  learn 'how' to work. "
					+"In general, though,  you are  probably a  practical, "
					+"conscientious,  hard worker who can work with details  well. "
					+"You  may not  be at  your best with strict time deadlines, "
					+"but you do try to always do your duty.  Do not overwork to "
					+"the point of exhaustion.  The tendency to worry and to harbor "
					+"anxieties may affect your health causing depression and perhaps "
					+"hypochondria.";
				}
				// Ends house 6 so that the house 7 partnership texts cannot replace it.
				break;
			// House 7: partners and marriage. Unlike every other case, each of its seven texts
			// embeds "\n\t", so the reading splits into several paragraphs, each starting with the
			// same tab indent as the first. A display that drops line breaks would run those
			// paragraphs together. Example: getPlacementText(7, 7) returns the multi-paragraph
			// Saturn reading.
			case 7:
				if(houseNumber == 1){
					// Reached by getPlacementText(7, 1). It gives one partner description for a
					// badly aspected natal Sun and another for a well aspected one. Only house and
					// planet reach this method, so the reader always sees both.
					placeTxt = "\tYou want a partner that you can be proud of.  In some  way "
					+"your  sense of pride is involved in the choosing of a marriage partner. "
					+"There  may be a wish to  gain social  prestige and  to marry  someone who  "
					+"can be admired and respected or someone who is higher on the social ladder.\n\t"
					+"Your partner must be one who encourages you to be  your real  self "
					+"and one  who  wants  you  to  fully  develop your  powers of  inspiration, "
					+"creativity and will.  Your partner may be in  a position  of authority "
					+"and  this  may  help  give  you  more confidence  in yourself  or more "
					+"security  within  the  framework  of  the  relationship.   You  may "
					+"be challenged to display a greater degree of confidence  and to  exercise "
					+"authority more effectively and with greater magnanimity.\n\t"
					+"You  must  seek  a  relationship  where  both  people  are  equal.   "
					+"A partnership in which one is 'superior' and the other 'inferior' is "
					+"not likely  to  be  successful.   That 'always  me-first' attitude  is "
					+"not conducive to a rewarding partnership. A need to feel part of a  "
					+"family is present.\n\t"
					+"With this position marriage and partnerships  are likely  to assume  "
					+"a paramount and key role in your life. There may be  a tendency  to "
					+"look for a 'father figure' and, as  you may  be inclined  to surrender  "
					+"the initiative to your partner, you are rather more  likely to  react "
					+"than act first yourself, so that your partner may assume a dominant role.\n\t"
					+"If your natal Sun is badly aspected, then the partners you attract may be "
					+"egotistical, domineering, vain and ostentatious.  If your natal Sun is "
					+"well aspected, then partners are likely to  be proud,  firm-minded, "
					+"self-confident, ambitious, honorable, frank and generous.\n\t"
					+"Selfish pride and too  much desire  to have  your own  way may  be the "
					+"greatest challenges in your relationships.";
				}else if(houseNumber==2){
					// Reached by getPlacementText(7, 2). This is the longest houseNumber 2 text,
					// and its vocation paragraph comes after several "\n\t" breaks.
					placeTxt = "\tYou seem to attract sensitive people  as partners,  "
					+"perhaps those  who want to 'mother' you or be  mothered.  "
					+"There  can be  many changes  of partners and many relationships "
					+"because of  the need  to find  someone who can  bring an  "
					+"ultimate security.   This search  continues because security  "
					+"can  only  be  found  within,   not  without.    You  desire "
					+"companionship, hence many relationships.\n\t"
					+"Your feelings are greatly  influenced by  those with  whom you  "
					+"are in close personal contact.  You want to be popular with "
					+"others.   You are inclined to seek partners who can bring out "
					+"your sympathetic  side and play on your emotions.\n\t"
					+"For men there is often a  tendency to  seek a  'mother figure'  "
					+"and to bring out in others a desire to mother, protect and care "
					+"for them. You are  therefore  likely  to  attract  a   partner  who "
					+"  is  kind   and domesticated.\n\t"
					+"Both you and your partner may need to be on  your guard  against "
					+"moody or fickle  behavior. Marriage  may be  undertaken with  "
					+"the object  of establishing a home. More than one marriage "
					+"is possible.\n\t"
					+"There is probably a compelling emotional  need for  a partner  "
					+"and for marriage.  In order to get the best results  from any  "
					+"partnership you must learn to control any tendency to be "
					+"continually at  the mercy  of your moods, which may  result "
					+"from  over-vulnerable feelings.   Try to control a tendency "
					+"to be too  dependent on  others for  your emotional stimuli and "
					+"you should discipline a constant desire for changes in the nature "
					+"of the relationship.\n\t"
					+"Concerning  vocation:  Your  work  situation  is  tied to  the public, "
					+"partnerships, a keen awareness of public expectation and  the need  "
					+"to meet it. Perhaps marriage  is essential  to give  clear focus  "
					+"to work security.   For  many  with  this position,  the work  profile "
					+"can  be labeled a 'public personality'.  You are dependent upon others "
					+"for the fulfillment of work needs.  The process of relationships  is "
					+"extremely important.";
				}else if(houseNumber==3){
					// Reached by getPlacementText(7, 3). It says "Mars here", which confirms
					// houseNumber 3 as Mars; its later paragraphs also start after embedded
					// "\n\t".
					placeTxt = "\tYou are independent, like to have your own  way and  "
					+"you must  develop gentleness and diplomacy in order to  avoid "
					+"rubbing  people the  wrong way.  You need to learn how to "
					+"cooperate with others.\n\t"
					+"Relationships energize you and  you get  a great  deal of  "
					+"stimulation from them. You desire an active partner who can help "
					+"you share  in the goings-on of the world. Your partner needs to "
					+"challenge you,  help you initiate projects and perhaps compete with "
					+"you.  You  need a  sparring partner!  Your relationships have much "
					+"energy and you need to  channel that energy into constructive means "
					+"and not into destructive ones. The competition  between  you and  "
					+"your partner  might better  be directed towards the outer world.\n\t"
					+"In all your dealings with others  you enjoy  the element  of challenge "
					+"and competition.  You may goad others just to see how they will react. "
					+"The chase is important  to you,  perhaps more  important then  the "
					+"end result. Because you enjoy the action, you may not mind  losing "
					+"battles to a partner who is prepared to carry the fight to you. "
					+" Your marriage partner is likely to  be very  ardent, positive,  "
					+"active, capable  and courageous, with a will of their own.\n\t"
					+"Perhaps the partner you seek is  someone who  can play  the role  "
					+"of a champion or a crusader.  Mars here makes for an association  "
					+"where the passions  have  full  play  and  a  love match  "
					+"with much  devotion is possible. The tendency is to marry early, "
					+"often as a result of love at first sight, although if  Mars is "
					+" badly aspected,  you may 'marry in haste and repent at leisure'.\n\t"
					+"There  may  be strife  and friction  in marriage  as a  result of  "
					+"the partner's   hasty   temper,  intemperance,   extravagance,  "
					+"brashness, intolerance, over-demanding attitude or violence.\n\t"
					+"In order to get the best  results from  marriage and  partnership, "
					+"you should try to be as cooperative and easy-going as possible, "
					+"practicing gentleness  and  diplomacy  rather  than  allowing  "
					+"any  assertive  or quarrelsome tendencies to gain the upper hand.";
				}else if(houseNumber==4){
					// Reached by getPlacementText(7, 4).
					placeTxt = "\tYour  relationships  tend  to   gravitate  "
					+"towards   people  who   are intelligent, thought-provoking,  "
					+"witty and  learned.  You  desire your spouse or business partner "
					+"to be sharp, curious, clever and alert. You need  to  communicate  "
					+"and  exchange ideas  and information  with your partner.  "
					+"Promotion of ideas to and from others appeals to you and you are "
					+"always up for a good debate, discussion or argument.\n\t"
					+"You  may  spend  much  time  thinking   about  your   relationship  "
					+"or relationships in general.  Marriage may be quite often  on your  "
					+"mind.  You  desire  a marriage  or business  partner that  provides "
					+"you  with mental  satisfaction  and  challenge.   "
					+"A partner  who challenges  you mentally and one who  helps "
					+"you  function on  more of  an intellectual level is what "
					+"you are looking for and need. Their value is enhanced if "
					+"they  help  you  better  adapt and  more effectively "
					+" communicate with others.  "
					+"The person who gives you a lively flow of  ideas, "
					+"ideas  that challenge and test your own mental processes, "
					+"one who brings  out your  best mentally, stimulates you "
					+"in a way that others may not understand.  "
					+"Yet that is what you seek in a partner.\n\t"
					+"Your partner may be  quick-witted, fluent,  volatile, restless, "
					+" high-strung  as  well  as  outspoken,  argumentative,  wordy "
					+"and  critical. Nervousness  or  mental imbalance  may be  "
					+"present.  Your  partner may possibly  be  connected  with  "
					+"education,  writing,  traveling, sales, language interpretation "
					+"or clerical,  secretarial, typing  or computer work.\n\t"
					+"In order to achieve the most positive results from any partnership "
					+"you should  learn  to control  your argumentativeness  and your  "
					+"desire to criticize.";
				}else if(houseNumber==5){
					// Reached by getPlacementText(7, 5). Its middle paragraph covers a badly
					// aspected Jupiter, and that paragraph is always included since no aspect
					// value is passed in.
					placeTxt = "\tBenefit,  opportunities  and  wealth  may come  about as  "
					+"a result  of marriage or  partnerships in  general.  You  seek a  "
					+"partner that  can expand your visions, open up opportunities for "
					+"expansion and help  you grow.   "
					+"Your  partner  can  strengthen  your  faith  "
					+"and  deepen  your religious or philosophical attitudes and ideas.  "
					+"You may feel that you need  a  partner to  help you  develop your  "
					+"moral outlook  and social conscience.\n\t"
					+"Your partner, who may be a member of  one of  the professions,  "
					+"may be  more affluent than you.  If Jupiter  is badly  aspected "
					+"in  your natal chart,  then  your partner  may be  somewhat opinionated,  "
					+"lazy, self-indulgent,  extravagant  and  self-willed,   sometimes  "
					+"untrustworthy, immoral, shameless and wasteful.\n\t"
					+"You are able to bring out  the generous  and good-natured  impulses "
					+"of others,  but  in  order  to  get  the best  results from  the "
					+"marriage partnership you  may need  to control  any extravagant "
					+" tendencies and prevent false pride from unduly affecting  the "
					+"smooth  course of  your relationships.";
				}else if(houseNumber==6){
					// Reached by getPlacementText(7, 6). It names Venus in a closing condition
					// about poor aspects.
					placeTxt = "\tYou are charming, sociable and friendly and it is easy  "
					+"for people  to see  your  loving  nature.   Partnerships  are  "
					+"generally  happy   and harmonious. But your desire for peace "
					+"and harmony at all costs may  be detrimental to you if  you "
					+"do not  stand  up for  your own  needs. "
					+"You desire a spouse who is attractive and probably "
					+" well off  financially. "
					+"Creature comforts  and enjoying  them with  your partner  are "
					+"desired. Take care that you do not get in the habit of expecting "
					+"too much  from others, though.\n\t"
					+"You have a deep appreciation of the value of relationships.  "
					+"Too great an emphasis on affection might cause  problems for  you. "
					+"A  desire for the perfect relationship may be so  strong that  "
					+"any imperfections  in your relationship could be  blown up  beyond "
					+"proportion.   Balance and poise are necessary.\n\t"
					+"You seek a partner that can supply you with 'the good life'.  "
					+"You want beauty, luxury and the finer things in life and you "
					+"seek a partner who can  provide  these.   Perhaps  marriage "
					+"will  bring you  to a  higher station in life. "
					+"Over-indulgence and over-emphasizing the sensual side "
					+"of life can lead to problems.   "
					+"You must  have a  partner you  feel is cooperative rather "
					+"than competitive.  If Venus  is aspected  poorly in your "
					+"chart, then perhaps your partner's moral standards "
					+"are subject to question.";
				}else if(houseNumber==7){
					// Reached by getPlacementText(7, 7). Its paragraphs for a well aspected Saturn
					// and for a badly aspected Saturn are both always part of the returned string.
					placeTxt = "\tThere may be the  tendency to  attract older,  "
					+"more serious  partners. Partnerships  may  involve much  "
					+"duty, responsibility  and hard  work. There may be a karmic "
					+"tie from the past to the partners in this  life.  "
					+"Whatever the case, there  may be  a feeling  of restriction,  "
					+"bondage, depression and anxiety in your relationships.   "
					+"They certainly  can be enduring, though.\n\t"
					+"Saturn  here  indicates you  need to  learn to  cooperate "
					+"with  and to develop empathy for others.  You are perhaps "
					+"cautious  about marriage, but, when committed, may find "
					+"it very difficult to leave your marriage partner, "
					+"even if you are unhappy.  You may  marry for  security rather "
					+"than love. Discipline is needed in relationships.\n\t"
					+"There may be a very self-controlled and sometimes calculating "
					+"attitude towards all forms of partnership. You are inclined  "
					+"to seek  a partner who will awaken your sense of  responsibility "
					+"and  give you  a greater sense of  purpose and  will to  succeed. "
					+"For  a woman  there may  be a subconscious desire to marry  "
					+"a 'father  figure' and  the partner  may well feel an urge to "
					+"organize your life on a more effective basis.\n\t"
					+"The responsibilities of marriage  or the  fear of  marriage may  "
					+"delay marriage.  If Saturn is well aspected in your  natal chart,  "
					+"then this position usually indicates that  one loyally  abides by  "
					+"marriage vows and faithfully carries out  marital duties.   "
					+"With a  well placed  and well aspected natal Saturn, the partner "
					+"is likely  to be  a person of integrity, faithful,  steady, "
					+"reliable,  industrious, persevering  and economical,  "
					+"perhaps  not over-demonstrative  and preferring  deeds to "
					+"words, and providing a real anchor for the partnership.\n\t"
					+"If natal Saturn is badly aspected, then there is a tendency "
					+"to  endure an unhappy marriage rather than to lose face  "
					+"by breaking  up. If  you neglect  to  make  your  partner  "
					+"happy,  your own  happiness will  be affected in the same "
					+"proportion.  This position can also mean a second "
					+"choice marriage, which endures in spite of boredom, "
					+"unhappiness and  a lack of love. In other words you may "
					+"have wanted to marry someone else but settled on a second "
					+"choice instead.  The partner may act in such a way  as  to "
					+"become  a burden,  and may  be uncommunicative,  narrow "
					+"in outlook, cold, and over-critical.   "
					+"In some  cases the  spouse may  be much loved, but "
					+"prone to ill health.  Marriage to a  widow or  widower is possible.";
				}
				// Ends house 7 so that the house 8 chain cannot overwrite the partnership text.
				break;
			// House 8: shared resources, inheritance, sex, death and interest in the occult.
			// Example: getPlacementText(8, 4) returns the reading about research, taxes, insurance
			// and detective work.
			case 8:
				if(houseNumber == 1){
					// Reached by getPlacementText(8, 1).
					placeTxt = "\tYou may need or get the  chance to  transform "
					+"your  selfish and  self-centered  ego  through  the  sharing "
					+"of  your personal  resources with others on an equal basis "
					+"with no strings  attached.  Perhaps  you have the  desire  "
					+"to  have  others take  care of  you using  their personal "
					+"possessions.  Your emotions are generally stable and "
					+"usually are never portrayed outwardly.   There is  "
					+"a striving  for self-improvement  and regeneration.   "
					+"Finances  are  usually   steady  and   there  is   the "
					+"possibility of an inheritance. There is interest in  "
					+"mystical, occult and psychic realms.";
				}else if(houseNumber==2){
					// Reached by getPlacementText(8, 2). Its vocation passage covers work that
					// depends on others' resources.
					placeTxt = "\tYou desire security and  perhaps look  for it  "
					+"through other  people's possessions or resources.  You "
					+"have self-doubt and worry.  You may  be subject to jealousy, "
					+"envy and possessiveness.  Psychic sensitivity  is noticeable "
					+"and  psychic abilities  can be  developed, hopefully  along "
					+"positive lines.  There may  be financial  gain through  a "
					+"partnership, business or  through marriage.   You are  "
					+"intrigued by  what motivates others. Preoccupation with "
					+"sex or death can exist for you.  Concerning vocation: A "
					+"work situation dependent upon others' resources  is noted."
					+"  Work  involving   reform,  transformation,   rehabilitation,  "
					+"mystery, psychology, playing detective, or research work "
					+"appeals to you.";
				}else if(houseNumber==3){
					// Reached by getPlacementText(8, 3).
					placeTxt = "\tThere may be energy, desire, and enthusiasm for research, "
					+"for  getting to  the  heart of  things, and  for playing  detective "
					+"and  uncovering secrets.  There may be financial problems, probably "
					+"through a partner, in  order  to  de-emphasize  the importance  of money.  "
					+" There may  be financial benefit through marriage or inheritance.  "
					+"There is a need to share willingly of personal resources in any "
					+"cooperative relationship.  You  must  learn to  control your  "
					+"desires (passions)  and your  lower nature. "
					+"There may be interest in healing or surgery.";
				}else if(houseNumber==4){
					// Reached by getPlacementText(8, 4).
					placeTxt = "\tYou  have  talent for  analysis, research,  insight, "
					+"tax  preparation, insurance and perhaps detective work.  You want to  "
					+"get to  the bottom of who, what, where and why.  You are  a born  "
					+"investigator.  You  may tend to worry over fluctuating finances.  "
					+"Watch a  tendency to  gossip about others. Your mind may be "
					+"preoccupied with  death, sex,  healing, magic or psychic phenomena.";
				}else if(houseNumber==5){
					// Reached by getPlacementText(8, 5).
					placeTxt = "\tYou are optimistic and you have faith in your fellowman. "
					+" There may be financial gain  through marriage,  partnerships or  "
					+"inheritances.  You are strongly emotional and should use your "
					+"emotional  energies to  tap your psychic abilities so you can "
					+"benefit, uplift,  and heal  mankind.  Gain,  opportunity  and "
					+"expansion  through the  use of  other people's money is possible.";
				}else if(houseNumber==6){
					// Reached by getPlacementText(8, 6).
					placeTxt = "\tYou may be enjoying physical comforts  and prosperity "
					+" perhaps due  to your partner's efforts.  You may inherit  "
					+"money which  allows you  the luxury you  seek.  You  may lack  "
					+"self-discipline and  there may  be a tendency to laziness as "
					+"well as a preoccupation with sex.  Trouble may come to you "
					+"if you have a tendency to indulge  your lower  nature. You may  "
					+"be  attracted  to  healing,  psychic  endeavors  or  "
					+"metaphysical subjects. Perhaps you have an interest in magic.";
				}else if(houseNumber==7){
					// Reached by getPlacementText(8, 7). The quoted question inside the text uses
					// single quotes, so no escaping is needed within the Java literal.
					placeTxt = "\tYou  are  a hard  worker who  is patient  and thrifty. "
					+"  You have  the capacity for self-discipline and this strong "
					+"discipline can  cause you to  deny  yourself  a  social  and/or  "
					+"sexual life  in your  quest for financial security.  Transform "
					+"this  desire into  seeking soul  growth through understanding "
					+"and wisdom, which can  perhaps best  be obtained through "
					+"relating to others  in partnership  relationships.  'For  "
					+"what does it profit a man to gain the entire world and lose "
					+"his own soul?'. There can  also be  issues concerning  abuse, "
					+"sex  and power.   A deep sense  of  hurt  from  the  "
					+"past  may  also  be  felt.    Limitations, obstructions "
					+"and problems may be experienced with inheritances,  other people's "
					+"money, one's sex life, taxes and insurance.  Attitudes toward sex  "
					+"may  cause  difficulties.   A  strong  sensual  nature   requires "
					+"restraint.";
				}
				// Ends house 8 so that the house 9 chain cannot overwrite it.
				break;
			// House 9: philosophy, religion, law, higher learning and long travel. Example:
			// getPlacementText(9, 6) returns the reading about foreign art and fairness in legal
			// dealings.
			case 9:
				if(houseNumber == 1){
					// Reached by getPlacementText(9, 1).
					placeTxt = "\tYou may wish to find, understand, live and  accept a  "
					+"higher ideal or philosophy. But,  then  again,  you  may  be  one  "
					+"who insists  upon scientific proof before anything can be believed.  "
					+"You can be the far-sighted thinker, one of high ideals  and tolerance  "
					+"of other  people's views or the dogmatic fanatic who just parrots  "
					+"what others  have told you.  Generally, there is a quest for truth "
					+"and wisdom  and a  love of travel,  not  necessarily  physical.   "
					+"You  may  have an  aptitude for foreign languages and a love "
					+"of foreign culture.";
				}else if(houseNumber==2){
					// Reached by getPlacementText(9, 2). Its vocation passage mentions relocation
					// and change of citizenship.
					placeTxt = "\tYou are a dreamer and muse  often about  the higher  "
					+"aspects of  life. Since you  may not  be content  with the  way "
					+"your  life currently  is going, you have the desire to search for "
					+"fresh fields. This search may take you on many long travels, both "
					+"physically and mentally.  Security may be found in a religious or "
					+"philosophical ideal. Your philosophy of life is what nurtures you "
					+"and gives you security. You  have a  variety of interests, in "
					+"sports, hobbies and studies.  You make a  stimulating teacher "
					+"because of your personal interest in the  subjects you  teach."
					+" They are  really a  part of  you and  that comes  across to  "
					+"those who listen  to  you.   You  may  have  precognitive  "
					+"dreams.    Concerning vocation: the emphasis is placed "
					+"upon the higher mind, the  dimensions of philosophy, public "
					+"mores, religion, law or sharing the reasoning of the  public.  "
					+" Issues  regarding  foreign  travel,   relocation,  even "
					+"citizenship change are important dimensions to  consider "
					+"in  the quest for work conditions that will bring personal success.";
				}else if(houseNumber==3){
					// Reached by getPlacementText(9, 3).
					placeTxt = "\tYour  mind  is  enthusiastic,  but restless.  "
					+" You are  independent in thought. Your religious zeal must "
					+"be watched so  that it  doesn't turn into  fanaticism.   "
					+"You have  strong opinions  and are  happy to  tell anyone "
					+"who will listen what they  are.  You  have a  strong desire  "
					+"to travel, not necessarily physically, but mentally.  "
					+"You have a liberal, broad, and progressive philosophy about "
					+"life  and do  not want  anyone else imposing their beliefs "
					+"on you.  There is a possibility  of strife with "
					+"in-laws.  You will fight for your convictions.   You may  "
					+"need to watch a tendency towards believing you are always right.";
				}else if(houseNumber==4){
					// Reached by getPlacementText(9, 4).
					placeTxt = "\tYou are  flexible, with  an adaptable  mind which  "
					+"has an  interest in perhaps intellectual pursuits, law, religion "
					+"or philosophy.  You have  many ideas and beliefs with the ability "
					+"to express them well verbally. You probably enjoy travel and "
					+"foreign culture and  it is  particularly educational for "
					+"you.  You have the ability to learn foreign  languages or "
					+"to be a translator. You may be a teacher or be  involved in  "
					+"higher learning  in  some other  way.  Interest  may exist "
					+" in publishing  or advertising.";
				}else if(houseNumber==5){
					// Reached by getPlacementText(9, 5).
					placeTxt = "\tYou are optimistic, tolerant,  broad-minded, "
					+"considerate  and maybe a little bit fanatical.  You may be "
					+"prophetic, having  strong intuition, good  judgment  and  "
					+"vivid  dreams.   You  may be  interested in  law, religion "
					+"and philosophies.  You have the ability to guide and  "
					+"inspire others as  to what  the future  might bring  and "
					+"to  promote your  own thoughts, ideas and ideals.  "
					+"You may benefit from travels and dealings with foreigners.  "
					+"Your accomplishments may not be recognized until the latter  "
					+"part  of your  life. On  the negative  side you  may be  "
					+"quite dogmatic in your beliefs. Some experience a total "
					+"absence of faith.";
				}else if(houseNumber==6){
					// Reached by getPlacementText(9, 6).
					placeTxt = "\tYou probably have a love of  travel and  the ability  "
					+"to benefit  from these travels. You may move far away from  your  "
					+"place  of birth.   You possess  the  ability  to  promote  "
					+"understanding   between  different cultural  or  aesthetic groups."
					+"   Beauty, art  and music  from foreign cultures appeals to you.  "
					+"You  can  be fair  in legal  dealings.  There may be love "
					+"of and attraction to religion or ceremony, philosophy, law "
					+"or higher learning.";
				}else if(houseNumber==7){
					// Reached by getPlacementText(9, 7).
					placeTxt = "\tYour religious and philosophical beliefs are "
					+" probably quite  orthodox and  traditional.   You  take  "
					+"these  beliefs  very  seriously.   Your concentration upon "
					+"deep subjects is probably quite good.   You may  be intolerant "
					+"and critical of others and their beliefs. You may  question "
					+"absolutes, God  and religion  in general.   There may  "
					+"be difficulties connected with foreign travel  or foreign  "
					+"cultures. Frustrations  and delays can occur during long "
					+"journeys.  Take care not to  deplete your energy to the point "
					+"of exhaustion through over-concentration.";
				}
				// Ends house 9 so that the career texts of house 10 cannot overwrite it.
				break;
			// House 10: career, ambition, public standing and parents. Example:
			// getPlacementText(10, 3) returns the reading about executive ability that ends with
			// friction with a parent or superiors.
			case 10:
				if(houseNumber == 1){
					// Reached by getPlacementText(10, 1).
					placeTxt = "\tYou may have a desire to attain success and power  "
					+"for the  benefit of others or to seek success and  power for  "
					+"yourself without  thought of anyone  else.   You  want  "
					+"to  shine  and  be   recognized  for   your accomplishments. "
					+" You want to be really good at  something.  There  is strong  "
					+"motivation  towards  succeeding  in a  career and/or  personal "
					+"achievements.  You  have the  ability to  inspire others  through "
					+"your example. You are ambitious and self-aggrandizement is possible. "
					+"People in high places can help or hinder your career.";
				}else if(houseNumber==2){
					// Reached by getPlacementText(10, 2). Its vocation passage is about wanting a
					// take-charge position.
					placeTxt = "\tWhat others think is very important to you.  "
					+"A desire  for achievement can dominate your feelings.  You may "
					+"hold a  public position  managing or dealing  with change,  women "
					+"or  publicity.  You  have a  personal charisma  which  enables  "
					+"you  to influence  others.  Many  changes of career  are  possible.  "
					+" You  feel  a  need to  be socially  useful to society.   Concerning " 
					+" vocation:  You  desire  a  take-charge position within work "
					+"situations.  Your  individuality is  emphasized, often  to "
					+"the  point  that no  subordinate position  within work "
					+" can be  easily tolerated. Your emotions must be controlled.";
				}else if(houseNumber==3){
					// Reached by getPlacementText(10, 3).
					placeTxt = "\tYou have an ambitious, enthusiastic nature with lots  "
					+"of energy. You have good executive ability  and organizational  "
					+"powers.  You  want to lead and show the way, taking the initiative  "
					+"in your  career. Success comes through your own enterprise.  "
					+"You do best in an  occupation with variety.   Your  "
					+"self-reliance  is  strong and  you are  practical and results oriented."
					+"  There may be some difficulty or  friction with  one of your parents "
					+"or with superiors at work.";
				}else if(houseNumber==4){
					// Reached by getPlacementText(10, 4).
					placeTxt = "\tPerhaps you will write or speak as a career. "
					+" The  teaching profession may hold promise for you.  You  have the  "
					+"ability to  communicate your ideas to others and to be recognized "
					+"for them.  Your  manual dexterity and mental alertness may  "
					+"lead you  to a  field where  this is  a real necessity.   "
					+"You  may  have  several jobs,  as you  have a  variety of "
					+"talents. There is a possibility of travel in your profession.";
				}else if(houseNumber==5){
					// Reached by getPlacementText(10, 5).
					placeTxt = "\tThis position may bring opportunity and expansion "
					+" as  well as  success and honor to you in your profession or "
					+"in your community.  Much of the reason is your congenial  "
					+"and generous  nature.  You  have a  magnetic personality  "
					+"and  people  sense  you  will  not let  them down.   "
					+"Many opportunities will arise which are of benefit to you "
					+"and to society as a whole.  There is a strong sense of "
					+"responsibility toward your career and toward personal achievement. "
					+"You have the ability to get others to believe  in  your  expansion-"
					+"oriented,  long-range  plans,  dreams and visions.";
				}else if(houseNumber==6){
					// Reached by getPlacementText(10, 6).
					placeTxt = "\tYour pleasant disposition and  harmonious nature "
					+" make you  popular in your career and with the world  at-large. "
					+"People  seem to  want to  do nice things for you,  which can  "
					+"lead to  laziness if  you abuse  this energy. You have a loving "
					+"and friendly approach  to the  world with  a general attitude  "
					+"of optimism.   This placement  can be  favorable for public speaking "
					+"and singing.   Your voice  may be  used to  please and inspire people.   "
					+"This position  usually grants  comfortable financial circumstances.";
				}else if(houseNumber==7){
					// Reached by getPlacementText(10, 7).
					placeTxt = "\tYou are self-reliant and independent with good "
					+"business and organizing ability.  Success for you comes "
					+"slowly, through perseverance  and hard work.  "
					+"You must accept your responsibilities, otherwise life "
					+"will be a series of setbacks and failures.  Chasing  "
					+"power and  using others  to get what you want will cause "
					+"your downfall.  You need to control  your ambitions.  "
					+"Be careful of bridges you burn -   you may  need to  "
					+"cross back over them. There may be difficulties with  "
					+"either parent  because of their discipline, strictness "
					+"or a need to control your life.";
				}
				// Ends house 10 so that house 11 cannot overwrite it.
				break;
			// House 11: friends, groups and goals. Example: getPlacementText(11, 7) returns the
			// reading about many acquaintances but only a few, older close friends.
			case 11:
				if(houseNumber == 1){
					// Reached by getPlacementText(11, 1).
					placeTxt = "\tYou probably possess a desire to raise goals "
					+"to a higher level  and to seek ideas which would be "
					+"of benefit for the group.  Or you may desire to place your "
					+"own goals and  desires above  the wishes  of the  group. "
					+"You have the ability  to make  friends, many  who are  "
					+"influential and wield power.  You enjoy your work with "
					+"groups.   You are  responsible, liberal and broad-minded.  "
					+"You are a humanitarian who would rather  be popular "
					+"than powerful.  You have organizing ability and  probably "
					+"take the leadership role in group activities or friendly "
					+"get-togethers.";
				}else if(houseNumber==2){
					// Reached by getPlacementText(11, 2). Its vocation passage is about
					// friendships within the work situation.
					placeTxt = "\tPopularity with women often comes with  this position.  "
					+" Many of  your friends will be female.  The feeling of belonging "
					+"to a group increases your feelings  of security.   If you  feel "
					+"you  do not  'belong', then negative emotions surface that all "
					+"basically have to do with  your own needs for security. "
					+"Humanitarian projects may be important  to you  as you can develop "
					+"your nurturing instincts with or  for the  group.  You enjoy "
					+"working for the good of the group instead of just your own good. "
					+"You are responsive to  the feelings  of others.   Concerning "
					+"vocation: The network of friendships  within the  work "
					+"situation  is emphasized. Friends may help get the job, "
					+"make the job rewarding and will probably endure  "
					+"after  the  job  is  done.   A  friend's  advice  "
					+"about   work opportunity or  direction is  perhaps more  "
					+"important than  that of  a professional counselor.";
				}else if(houseNumber==3){
					// Reached by getPlacementText(11, 3).
					placeTxt = "\tYou have strong desires and wishes, social leadership "
					+"ability and many casual  associations  with  energetic  and "
					+"enterprising  friends.  You probably put a lot of energy into "
					+"your  friendships.  It  is important that  you  seek  "
					+"the  right  type  of friendships.   You can  be taken advantage of by "
					+"friends  or you  can take  advantage of  them.  "
					+"Active participation in group activities  suits you  well. "
					+"Leadership  within the group also appeals to you.";
				}else if(houseNumber==4){
					// Reached by getPlacementText(11, 4). The closing semicolon sits on its own
					// line, which has no effect on the value.
					placeTxt = "\tYou have an original, comprehensive, adaptable "
					+"and intellectual  mind. Your goals  are obtained  through "
					+"the  use of  your mind.   You choose friends who stimulate "
					+"your mind, perhaps younger friends.  You find it stimulating "
					+"to converse with those friends  who share  opposing views. "
					+"You could be the  spokesman or  secretary for  your "
					+"favorite  group or organization."
					;
				}else if(houseNumber==5){
					// Reached by getPlacementText(11, 5). The lone " " piece supplies the space
					// between two sentences; removing it would join "them." to "These" with no
					// gap.
					placeTxt = "\tYou  probably  have  lots  of  friends  who are "
					+" willing to  do almost anything for you, and you for them."
					+" "
					+"These  friends are  knowledgeable, idealistic and may be " 
					+"of foreign culture or descent.  The  social life appeals to "
					+"you and this may be the cause of  over-indulgence or  "
					+"over-extravagance on your part which could get you  into "
					+"trouble.   You are popular, with faithful and  influential "
					+"friends.   You have  a natural ability to organize and plan "
					+"large group activities.  You are a strong supporter of groups, "
					+"foundations and philanthropies.";
				}else if(houseNumber==6){
					// Reached by getPlacementText(11, 6).
					placeTxt = "\tYou  are  sociable,  tactful  and  friendly.   "
					+"You  have  many helpful friends.  "
					+"Be careful, though, that these friends do not encourage  you "
					+"to over-indulge yourself for that will  have a  detrimental effect  "
					+"on you and your health.  Be careful also of  pleasing your  "
					+"friends at  a cost to yourself.  You have the ability to "
					+" put people  at ease.   You enjoy cultural and group pursuits.  "
					+"You have a strong desire  to relax with congenial "
					+"companions, though you can be imposed  upon by  "
					+"friends because of your desire to do everything possible "
					+"for their comfort and pleasure.";
				}else if(houseNumber==7){
					// Reached by getPlacementText(11, 7).
					placeTxt = "\tYou have many acquaintances, but only  "
					+"a few  close friends,  probably older ones.  The friendships "
					+"you make endure for many years.   You are attracted to groups "
					+"which have a  serious or  necessary purpose.   You feel  "
					+"a  strong sense  of duty  and responsibility  to the "
					+" groups you become involved in. The tasks that you do for "
					+"any  groups may  receive very little personal recognition and "
					+"may require hard work.  "
					+"In  order to  attain  your  goals  and objectives,  "
					+"you have  to be  patient and willing to work hard.  If your "
					+"lessons are learned, the later part  of life will offer "
					+"greater rewards.  You may experience a sense  of never fitting  "
					+"in  with  the  people or  groups around  you because  of some "
					+"perceived  uniqueness.   In  any  case there  may be  issues "
					+"regarding feeling different from others.";
				}
				// Ends house 11 so that the house 12 chain cannot overwrite it.
				break;
			// House 12: service, seclusion, hidden enemies and work behind the scenes. It is the
			// last case; after its break, control leaves the switch for the return.
			case 12:
				if(houseNumber == 1){
					// Reached by getPlacementText(12, 1).
					placeTxt = "\tThere is the desire or the need to serve others "
					+"in this  lifetime.  At times this is in direct conflict "
					+"with a desire to seek seclusion  from the world "
					+"and/or wallow in self-pity seeking sympathy and service "
					+"from others.  This life may  be a  contemplative life  "
					+"due to  the need  to reshape  negative  character  traits  "
					+"from  past  lives.  You  have an awareness of the oneness  "
					+"of life.   You may  lack confidence  in your abilities.  "
					+" You  have  an  empathy  with  sick or  mentally disturbed "
					+"people.  You may develop or have clairvoyant powers and an "
					+"interest in occult  subjects  and psychic  phenomena.  "
					+"You  may enjoy  playing the martyr.";
				}else if(houseNumber==2){
					// Reached by getPlacementText(12, 2). Its vocation passage is about preferring
					// little contact with the public.
					placeTxt = "\tThis position can indicate work behind the scenes "
					+" in an  institution, hospital or jail.  There may be dealings "
					+"with public welfare  or those unfortunates of life.  "
					+"Conscious  or subconscious  sensitivity can  be damaging if "
					+"not held in check.  You feel  some sort  of cross  to bear "
					+"which others may not be aware of and many troubles may occur."
					+"  Secret enemies may try to  take advantage  of you.   "
					+"Through suffering  comes obedience.  Your  mother may  be of "
					+" great distress  to you.   Serving others is the safest, shortest "
					+"road to God.  Teach to others what  you have learned  through "
					+"your own suffering.   Concerning vocation:  You prefer "
					+" little  or no  contact at  all with  the public  in your  "
					+"job. Symbolically, this position is the author  hidden away  "
					+"in the  attic, the playwright  who will  not attend  a performance "
					+" of his  work, the behind-the-scenes  person.   The  personality  "
					+"is  hidden  and may  be limited and confined. In work, these "
					+"conditions are preferred in order to provide maximum security "
					+"and comfort to the personality.";
				}else if(houseNumber==3){
					// Reached by getPlacementText(12, 3).
					placeTxt = "\tYou may have intense emotional reactions and perhaps "
					+"repressed desires and  paranoia.   People may  sense this  and cause  "
					+"problems for  you. There can be trouble through slander or with secret "
					+"enemies.   You may have need to overcome  deep, hidden,  inner resentments.  "
					+" You may  be subject  to  false  accusations  by  hidden  enemies.   You   "
					+"feel  an aloneness.   Your  energy  should  be  directed   toward  gaining   "
					+"an understanding  of  the  meaning  of life  and for  the development  "
					+"of harmony and  oneness with  humanity. A  love of  working in  secret "
					+"or behind the scenes can make you effective in getting the job done.";
				}else if(houseNumber==4){
					// Reached by getPlacementText(12, 4).
					placeTxt = "\tYou have a perceptive, intuitive and subtle mind "
					+" with an  interest in the metaphysical world.  You can absorb knowledge "
					+"intuitively  and you understand more than you wish to divulge.  "
					+"You are secretive  and have the ability to understand the deeper  "
					+"meanings of  tones of  voice and hand gestures.  Secret enemies "
					+"may try to undo  you or  speak evil  of you.  You  may lack  "
					+"confidence in  yourself.  You  may find  yourself limited  "
					+"or  incapacitated  if  you allow  your nerves  to become  too frayed. "
					+"Be careful of your ears and your hearing, which may be weak.";
				}else if(houseNumber==5){
					// Reached by getPlacementText(12, 5).
					placeTxt = "\tYou tend to be philanthropic and have great faith "
					+"in the future.   You may have  an 'angel'  to watch  over you "
					+" and assist  you through  any reversals.  There is a love of  "
					+"humanity and  a great  desire to  help others, especially those "
					+"who cannot fend  for themselves.   Work in  a hospital or jail "
					+"is  possible. Success  comes in  a quiet,  unassuming manner  "
					+"in  middle  life.   You  can  be unrealistic,  though.  It  is "
					+"important to think all  ideas carefully  through before  carrying them out.";
				}else if(houseNumber==6){
					// Reached by getPlacementText(12, 6).
					placeTxt = "\tYour love of solitude and being your own best company "
					+"may cause you to want to  retreat from  society.  Pleasures  are "
					+"enjoyed  in secret  or behind  the  scenes.  Clandestine  relationships "
					+"are  possible.  Self-indulgence  through  drink, drugs  or sex  can bring  "
					+"on self-undoing.  There is a strong sense of compassion and  a willingness  "
					+"to help  and serve others.  You may be a sucker for a good  sob story.   "
					+"Success by social standards is unimportant to you.  You want an understanding  "
					+"of the meaning of life.  There is a tendency  to keep  relationships with the  "
					+"opposite sex a secret.  You seldom reveal your innermost feelings.  This position  "
					+"usually gives an interest in psychic or occult subjects.";
				}else if(houseNumber==7){
					// Reached by getPlacementText(12, 7), the very last text in the switch.
					placeTxt = "\tYou  have  the  potential  to  develop  strong  inner "
					+" discipline  and sensitivity.   There  can be  feelings of  fear, "
					+"doubt  and a  lack of confidence in yourself.  There may be  an "
					+"unconscious  desire to  make restitution for  wrongs committed  in "
					+"previous  lives.  Thus,  you may feel  fated  and  desire  to  "
					+"retreat  from  society.   A strong  inner discipline  gives  you  "
					+"the  ability to  repay your  past life  debts, though.  Your present "
					+"path may involve serving mankind in some manner. Chronic health problems "
					+"can be experienced  if subconscious  fears are not brought out into the "
					+"open.  There is a love of solitude.  Work may be behind the scenes or it "
					+"may involve an occupation where you  do not come into contact with the "
					+"general public.";
				}
				// With no case after it, this break does not change the result. It does keep any
				// case or default added later from receiving house 12 text by fall-through.
				break;
				
			}//end switch(houseChoice)
			
			// Only return point: a value set in any case, or the initial tab, leaves through here.
			return placeTxt;
		}//end getPlacementText
	

    // Looks up the reading text for the given sign, aspect and house values;
    // a lone tab is returned when no text matches the combination.
    public String getDailyReading (int signval, int aspval, int houseval){

        // Result when no branch matches. As in the other two lookups it is a tab, not null or "",
        // so this exact value is the only sign the combination was unknown.
        String dailyReading = "\t";
        // The parameter order is sign, aspect, house, but the nesting tests sign, then house, then
        // aspect. Passing house and aspect swapped gives a different text or the tab. Only signval
        // 1, 3, 4, 5 and 6 have branches; any other signval, 2 included, skips them all. Example:
        // getDailyReading(2, 1, 1) returns "\t" although houseval 1 and aspval 1 are handled under
        // other signs.
        if (signval == 1) {

            // Within each sign, houseval is tested in five groups: 1, 7, 3 or 11, 4 or 10, and 5
            // or 9. The values 2, 6, 8 and 12, and anything outside 1..12, match none of them. So
            // getDailyReading(1, 1, 2) returns the tab.
            if (houseval == 1) {

                // aspval picks one of seven texts; 0 or 8 match nothing and leave the tab. Trace:
                // getDailyReading(1, 4, 1) takes signval 1, then houseval 1, then aspval 4, and
                // returns the reading about expressing thoughts and words.
                if (aspval == 1)
                    dailyReading = "\tToday brings new beginnings as it is the start of a new solar year. Plan what you want to do in the coming year and make up your mind that you will succeed. Enjoy an educational, social or romantic activity. Your optimism, self-confidence, and leadership abilities are strong now. Use them to your advantage. Beware of egotism and false pride.";
                else if (aspval == 2)
                    dailyReading = "\tYour individuality and personality seem at one today. You feel like you really know and understand yourself and what it is that you want and need to do. Today might be a good day to shine light on your unconscious attitudes and habit patterns with the hope of improving your weak points. Change the areas of your personality that you aren't satisfied with.";
                else if (aspval == 3)
                    dailyReading = "\tYou should have lots of energy and vitality today. Go out and get some exercise. Be careful not to get into arguments with your superiors or with people in authority, like policemen. Avoid confrontations that involve your ego. Instead, channel the energy and potential hostility into something creative like your favorite hobby. The important thing is to express yourself in a constructive manner. How about playing in the park with a group of children? Do not overexert yourself or put too much strain on your heart. This means controlling your temper. Anger is one of the hardest things on your heart. Don't lay out in the sun too long. You may burn easier today than normal. Watch yourself around the stove or anything hot. Focus on being humble. Put your ego in the backseat.";
                else if (aspval == 4)
                    dailyReading = "\tYou may feel like expressing yourself today through your thoughts and words. You feel a need to be heard, that you have something of importance to say. Say what is on your mind, but give equal time to others and listen to them. You might learn something new. Your thinking today should be sharp and focused.";
                else if (aspval == 5)
                    dailyReading = "\tYou should be feeling very well and alive today. This aspect gives generosity, vitality, and a desire to express and expand. Now is the time to broaden your horizons. You really like people today and have warm-hearted feelings about them. And they feel the same towards you. Consider new ideas and seek to widen your experiences. Guard against pride, over-optimism, self-indulgence and trying to take on too much.";
                else if (aspval == 6)
                    dailyReading = "\tToday is a good day to express yourself through creative and artistic endeavors. You appreciate art and beauty more than usual today. You have a desire to be with people you like. Your natural warmth and friendliness really manifest themselves today. Watch for feelings of extravagance, self-indulgence, and self-love. Do not dissipate yourself in the pursuit of pleasure.";
                else if (aspval == 7)
                    dailyReading = "\tThis transit is drawing your attention to living up to your responsibilities and doing your duty. You may feel limited and constrained today, but do not let that feeling keep you from living up to your obligations. Take care of business, then you will be truly free to do as you wish. Your energy level may be low, but do not use this as an excuse for not doing your best. Do not put limits and burdens on others. Guard against depression. You can accomplish quite a lot if you stay focused.";
            }

            else if (houseval == 7) {


                // houseval 7 alone. The texts for aspval 2, 6 and 7 here have exactly the same
                // wording as the houseval 4/10 texts below for this sign. Each copy is a separate
                // literal, so editing one leaves the other unchanged.
                if (aspval == 1)
                    dailyReading = "\tEgo conflicts and disputes with those in authority are possible today. Keep a low profile and don't let your pride and feelings of superiority come between you and others.";
                else if (aspval == 2)
                    dailyReading = "\tYou must balance your emotions with your individuality. You may have difficulties today dealing with the opposite sex, authority figures or family members. Ego confrontations over emotional issues are likely to be the cause. Vitality may be low today, so keep stress to a minimum. Try to understand others' points of view before expressing your own. Get in touch with your true feelings. Emotional impulses may interfere with objective and good judgment.";
                else if (aspval == 3)
                    dailyReading = "\tYou may feel anger towards others at this time. Perhaps it is because they do not agree with the way you go about doing the things you do. Perhaps you do things in a way which you know will antagonize them. Perhaps you are trying to get even with them by doing things in such a way so as to irritate them. They may be doing the same things to get back at you for something. In any case, frustrations and irritations with others are characteristic during this transit. Protect yourself around anything having to do with heat. Stay out of the sun and watch yourself around the stove or oven. Ego conflicts are likely during this time. Keep your cool and let the energies pass. Instead, apply yourself to work and physical exercise. Do not get into any kind of argument or disagreement with your superiors or the police.";
                else if (aspval == 4)
                    dailyReading = "\tProblems today could come by your being too forceful in getting others to see things your way. You may not be as receptive to listening to others' viewpoints as you are in espousing yours. Disputes can be avoided by listening more and talking less.";
                else if (aspval == 5)
                    dailyReading = "\tToday will be one of optimism and self-confidence. Your only danger is in becoming over-confident. Don't bite off more than you can chew. Watch the tendency towards self-aggrandizement, false pride, and over- indulgence in food and drink. Don't overspend.";
                else if (aspval == 6)
                    dailyReading = "\tLack of emotional sensitivity today can lead to emotional difficulties with those closest to you. Try to understand others' feelings before you inject your large ego into the situation. You have the opportunity to learn something of value about yourself through your relationships with others. Use these opportunities to grow. Avoid self-indulgence and laziness.";
                else if (aspval == 7)
                    dailyReading = "\tYou may become involved in conflicts between your need for self- expression and your duties to others. The key is to find a balance. You may tend to be selfish today and many problems can be alleviated by thinking of others first. A feeling of loneliness may come upon you today, but it's probably just that, a feeling. It's not the true state of things. Do your duty, meet your obligations, then you have every right to start thinking of yourself.";
            }


            else if (houseval == 3 || houseval == 11) {

                // One branch serves both houseval 3 and 11, so getDailyReading(1, 3, 11) and
                // getDailyReading(1, 3, 3) return the same vitality-and-initiative text. The texts
                // in this group read as favourable, while most in the 7 and 4/10 groups warn.
                if (aspval == 1)
                    dailyReading = "\tToday you will have improved vitality and new ideas for creative self- expression. You may be called upon to take the lead in some project. Dealings with children and those in authority are likely to be especially rewarding today. You are confident, bold, magnanimous, and are finding the good in everyone you meet. Your ego is under control and you are humble where required.";
                else if (aspval == 2)
                    dailyReading = "\tThere is a nice balance today between your emotional side and your ego. This will promote harmony between you and women, the public, family members, and children. Think about talking over emotional issues with the people you are close to as this transit brings harmony and a willingness to compromise and see the others' point of view.";
                else if (aspval == 3)
                    dailyReading = "\tYou have great vitality and energy today. You know your goals, you have made your plans, now take charge. People in stations above you can be impressed now with the initiative you show. Actions speak louder than words, so get busy.";
                else if (aspval == 4)
                    dailyReading = "\tYou can present important ideas today without fear of being misunderstood as this transit brings clear communications. Commercial transactions go well today as your thinking is clear and quick. All mental pursuits are favored today, especially those which allow you to be creative and self-expressive.";
                else if (aspval == 5)
                    dailyReading = "\tToday should be a fortunate day for you. Your confidence and optimism are high. Today is a good day to put plans into action and to participate in group activities. Expand your horizons and pick up something new to learn. It's a good time to grow, to be generous and caring, and to reach out and make others happy. Ask your boss for a raise as those in authority are likely to be receptive today.";
                else if (aspval == 6)
                    dailyReading = "\tThis is a transit of attraction and warmth. People reach out to you and you to them because much harmony and love exists between you. People see you as real and naturally friendly, therefore they want to help you in your endeavors. Financial activities are favored today, as are the arts, and music.";
                else if (aspval == 7)
                    dailyReading = "\tSelf-discipline, organizing ability, and stamina are the order of the day. You are methodical, systematic and can make much progress today simply by rolling up your shirt sleeves and getting to work. People above you are likely to notice your efficient efforts and reward for your hard work will be imminent. Constructive ambition, patience, practical insights, and maturity are the keywords today.";
            }

            else if (houseval == 4 || houseval == 10) {

                // Shared by houseval 4 and 10. For aspval 4 and 5 the texts match the houseval 7
                // versions except for a longer closing remark, so the two groups are not
                // interchangeable for those values.
                if (aspval == 1)
                    dailyReading = "\tYour ego may get you into trouble today. False pride and over- confidence can also bring challenges. Those in authority are likely to see you today as selfish, and autocratic. Do not take risks or gamble today.";
                else if (aspval == 2)
                    dailyReading = "\tYou must balance your emotions with your individuality. You may have difficulties today dealing with the opposite sex, authority figures or family members. Ego confrontations over emotional issues are likely to be the cause. Vitality may be low today, so keep stress to a minimum. Try to understand others' points of view before expressing your own. Get in touch with your true feelings. Emotional impulses may interfere with objective and good judgment.";
                else if (aspval == 3)
                    dailyReading = "\tYou are full of it today, high energy, force of will, and a dislike of any restraint. Slow down a little so you don't go flying off the handle. Physical, mental, and verbal confrontations are likely today, so stay in control. Don't speed today as the police may be watching you. Don't stay out in the sun too long. Your will is tested today and the universe wants to see if you can keep your head. As they say, 'Don't have a cow.' Ego conflicts and selfishness are today's problem areas.";
                else if (aspval == 4)
                    dailyReading = "\tProblems today could come by your being too forceful in getting others to see things your way. You may not be as receptive to listening to others' viewpoints as you are in espousing yours. Disputes can be avoided by listening more and talking less. Don't be so critical.";
                else if (aspval == 5)
                    dailyReading = "\tToday will be one of optimism and self-confidence. Your only danger is in becoming over-confident. Don't bite off more than you can chew. Watch the tendency towards self-aggrandizement, false pride, and over- indulgence in food and drink. Don't overspend, as you are likely to feel extravagant today.";
                else if (aspval == 6)
                    dailyReading = "\tLack of emotional sensitivity today can lead to emotional difficulties with those closest to you. Try to understand others' feelings before you inject your large ego into the situation. You have the opportunity to learn something of value about yourself through your relationships with others. Use these opportunities to grow. Avoid self-indulgence and laziness.";
                else if (aspval == 7)
                    dailyReading = "\tYou may become involved in conflicts between your need for self- expression and your duties to others. The key is to find a balance. You may tend to be selfish today and many problems can be alleviated by thinking of others first. A feeling of loneliness may come upon you today, but it's probably just that, a feeling. It's not the true state of things. Do your duty, meet your obligations, then you have every right to start thinking of yourself.";
            }

            else if (houseval == 5 || houseval == 9) {

                // Shared by houseval 5 and 9. Compared with the 3/11 group for this sign, only
                // aspval 3 and 6 differ (aspval 6 here adds a caution about self-indulgence); the
                // other five have the same wording.
                if (aspval == 1)
                    dailyReading = "\tToday you will have improved vitality and new ideas for creative self- expression. You may be called upon to take the lead in some project. Dealings with children and those in authority are likely to be especially rewarding today. You are confident, bold, magnanimous, and are finding the good in everyone you meet. Your ego is under control and you are humble where required.";
                else if (aspval == 2)
                    dailyReading = "\tThere is a nice balance today between your emotional side and your ego. This will promote harmony between you and women, the public, family members, and children. Think about talking over emotional issues with the people you are close to as this transit brings harmony and a willingness to compromise and see the others' point of view.";
                else if (aspval == 3)
                    dailyReading = "\tYou are bold, confident, and strong today. You feel like you own the world. Much can be accomplished today, if you apply yourself. You are vital and enthusiastic and there is no one who can rain on your parade today. Physical sports and exercise are excellent activities today.";
                else if (aspval == 4)
                    dailyReading = "\tYou can present important ideas today without fear of being misunderstood as this transit brings clear communications. Commercial transactions go well today as your thinking is clear and quick. All mental pursuits are favored today, especially those which allow you to be creative and self-expressive.";
                else if (aspval == 5)
                    dailyReading = "\tToday should be a fortunate day for you. Your confidence and optimism are high. Today is a good day to put plans into action and to participate in group activities. Expand your horizons and pick up something new to learn. It's a good time to grow, to be generous and caring, and to reach out and make others happy. Ask your boss for a raise as those in authority are likely to be receptive today.";
                else if (aspval == 6)
                    dailyReading = "\tThis is a transit of attraction and warmth. People reach out to you and you to them because much harmony and love exists between you. People see you as real and naturally friendly, therefore they want to help you in your endeavors. Financial activities are favored today, as are the arts, and music. The words of caution today are avoid self- indulgence and laziness.";
                else if (aspval == 7)
                    dailyReading = "\tSelf-discipline, organizing ability, and stamina are the order of the day. You are methodical, systematic and can make much progress today simply by rolling up your shirt sleeves and getting to work. People above you are likely to notice your efficient efforts and reward for your hard work will be imminent. Constructive ambition, patience, practical insights, and maturity are the keywords today.";
            }

        }

        else if (signval == 3) {


            // signval 3, houseval 1. Many readings repeat across a swapped signval/aspval pair in
            // the same house group. For example, getDailyReading(1, 3, 1) and getDailyReading(3,
            // 1, 1) return the same string. The aspval 7 text here is the one that names both
            // Saturn and Mars.
            if (houseval == 1) {

                if (aspval == 1)
                    dailyReading = "\tYou should have lots of energy and vitality today. Go out and get some exercise. Be careful not to get into arguments with your superiors or with people in authority, like policemen. Avoid confrontations that involve your ego. Instead, channel the energy and potential hostility into something creative like your favorite hobby. The important thing is to express yourself in a constructive manner. How about playing in the park with a group of children? Do not overexert yourself or put too much strain on your heart. This means controlling your temper. Anger is one of the hardest things on your heart. Don't lay out in the sun too long. You may burn easier today than normal. Watch yourself around the stove or anything hot. Focus on being humble. Put your ego in the backseat.";
                else if (aspval == 2)
                    dailyReading = "\tEmotions run high today with lots of energy behind them. Your feelings may be sensitive and you may feel as if you are being intentionally slighted by people even when you are not. Be a duck and let the water run off your back. Put your ego in the background. Direct energy into nurturing or caring for something or someone you care for. Go out and do your garden work. Take a walk and get in closer contact with nature. Mow the lawn. This will help you keep your mind off yourself. Forget the things from the past that bug you and move on. Don't let the little habits and idiosyncrasies of friends or foes get the better of you. Keep your temper and hold your tongue. Be pleasant and courteous to women today.";
                else if (aspval == 3)
                    dailyReading = "\tYour energy level should be high today. You may feel more aggressive, assertive and dynamic than usual. Spend your energy doing constructive work. Clean the garage, work on your car, go play with friends, go outside and get some good, clean exercise. If you do not find a constructive outlet for your energy today, you may experience irritability, anger, impatience and carelessness. Be alert today and don't let any impatience or carelessness lead to accidents. Watch yourself around hot water and sharp objects.";
                else if (aspval == 4)
                    dailyReading = "\tToday is a good day to pour constructive energy and action into communication, writing, reading and anything of a mental nature. Do all your errands today. Your mind is active and it may be difficult at times to slow it down and relax. Your nerves are wound up and it may be necessary for you at some time today to force yourself to seek a quiet place and recoup your strength. Watch a tendency to argue with friends, display impatience, especially while driving, and to generally be on edge. Do not let your high energy level today cause you to become reckless or careless. Pay attention to the things you do and slow down a bit. Remember, discipline. You feel very self- assertive today. Do not let your ego ride roughshod over the people you deal with today. Control your temper AND your tongue. Avoid petty gossip and talking about people behind their backs.";
                else if (aspval == 5)
                    dailyReading = "\tToday is a good day to put into action your plans for growth, education, and expansion. Start that new project, read that new book, take a calculated risk, put energy into that new business or investment venture. There is potential reward for taking a gamble. The biggest danger with this aspect is overconfidence. Don't bite off more than you can chew. Consider getting some physical exercise today if you have more energy than you know what to do with. Give some money or time to charity. You will be rewarded for your philanthropic and benevolent actions. Watch what you spend. Keep it in line with your budget. The secret is to do but not to overdo.";
                else if (aspval == 6)
                    dailyReading = "\tThere is a desire for love, beauty, relationships, and things that feel good. Desire is strong today and this includes the desire for the opposite sex. Be considerate of others today as you may express yourself too strongly. Use your creative energies and get involved with the arts, music or the theater. How about making a special meal for your significant other? Watch your spending today as you may feel tempted to overindulge and be too extravagant. Curb your potential for eating too much rich, sweet, or spicy food. Moderation is the key. Be refined and charming around women. Do not get involved in petty gossip or in competition with the women you know. Have fun at a social gathering, but remember, don't come on too strong or let your opinion of yourself swell so as to become overbearing and obnoxious.";
                else if (aspval == 7)
                    dailyReading = "\tYou may feel frustration today in that it seems that your energies are being blocked by the world's limitations. Do not let this aggravate you or there will be a price to pay. Try to remember that much good can come about by blending the discipline and controlled nature of Saturn with the actions and energies of Mars. This is a good time to get organized and get down to serious business. Tackle something you've been meaning to do for a long time. Saturn's staying power and the energy of Mars can help you see the job through. Watch out for bumps and bruises today, as you may be more susceptible to falls and accidents. Do not try to force things today and be patient. Impatience against restraint can be your downfall. Try to find the good if you feel something or someone is trying to hold you back. It might be in your best interest.";
            }

            else if (houseval == 7) {

                // houseval 7 for signval 3. Its aspval 1 text is the anger-toward-others reading,
                // the same as signval 1, houseval 7, aspval 3. Unlike signs 1, 4, 5 and 6, none of
                // this group's seven texts equals its 4/10 counterpart.
                if (aspval == 1)
                    dailyReading = "\tYou may feel anger towards others at this time. Perhaps it is because they do not agree with the way you go about doing the things you do. Perhaps you do things in a way which you know will antagonize them. Perhaps you are trying to get even with them by doing things in such a way so as to irritate them. They may be doing the same things to get back at you for something. In any case, frustrations and irritations with others are characteristic during this transit. Protect yourself around anything having to do with heat. Stay out of the sun and watch yourself around the stove or oven. Ego conflicts are likely during this time. Keep your cool and let the energies pass. Instead, apply yourself to work and physical exercise. Do not get into any kind of argument or disagreement with your superiors or the police.";
                else if (aspval == 2)
                    dailyReading = "\tThe people closest to you may get on your nerves today or YOU may get on their nerves. The little habits of people may be irritating to you. Relax and don't let it get to you. This too shall pass. It might be helpful to remember that they are experiencing the same aggravations as you. Cut everyone some slack today. The ones you are emotionally involved with may be the ones you vent your frustrations on. Not nice! Go out of your way to be considerate of people today, especially women. Try to empathize with others and understand their feelings. Put yourself in their shoes and get in touch with your feelings, with your feminine side. The day will go by much better if you try this approach. Don't come on too strongly. Back off a little.";
                else if (aspval == 3)
                    dailyReading = "\tYou want to assert and exert yourself today. Meanwhile, others are engaged in doing the same. This can lead to ego confrontations and relationship problems. Two people cannot wear the same pair of pants at the same time. Speak your mind today, but do so in a cool, calm manner. Otherwise, the people you want to hear you will turn a deaf ear and nothing will be accomplished. The secret is to use tact. Tell the truth, state your case, and do not seek to blame, criticize or judge another's actions. That will only antagonize them further and nothing will be resolved. Separate your ego from all encounters today and do not take things personally. View all criticisms of you as constructive criticisms and just try to be the best you can be.";
                else if (aspval == 4)
                    dailyReading = "\tThere is plenty of energy for thinking, reading, writing and speaking today. The trouble is that you may speak too much of your mind and others may not be receptive to your opinions today. Do not beat them over the head trying to get them to see your point of view. Listen to their point of view. You might learn something new and useful. Things will probably go better for you today if you listen more than talk. Be tolerant of others' beliefs and opinions. You can win new friends if you exercise that discipline. If you like to argue, then this is the day you may get your fill. Remember, you probably can't or won't change someone's mind, so apply your energy more constructively. Be careful while driving. Don't be in such a hurry to get where you are going or else you may become involved in an accident.";
                else if (aspval == 5)
                    dailyReading = "\tYou may notice that you've overextended yourself regarding relationships with others. You may have promised more than you can deliver and now may be the time when people feel as if you've let them down. This is not the time to get involved in a risky business or investment opportunity. Pull in the reins a little and curb your desire to overspend. You must guard against overoptimism and overconfidence. The desire to take risks may be high today. If you choose that route, just remember that a little restraint can go a long way and may save you trouble and financial loss down the road. Go get some exercise and you will probably feel better.";
                else if (aspval == 6)
                    dailyReading = "\tYou may rub the opposite sex the wrong way today. Little things you do may irritate them and you may come across as being rather boorish and uncouth. Not meaning any deliberate irritation, you may just come across in that manner. Perhaps you are hot and they are cold. Perhaps you are in the mood and they are not. Or vice versa. You and the people around you, especially those close to you, just don't seem to be on the same page. This will pass rather quickly. Being tender rather than aggressive can assuage the antagonisms. Try a little romance instead of brute force. Express your feminine side rather than your masculine side.";
                else if (aspval == 7)
                    dailyReading = "\tYou may feel rather restrained and too disciplined by others at this time. You may feel purposely held back from doing the things you want to do. This can cause great frustration and great annoyance. Please try to make the best of it and do not try to get even with them or try to get back at them. The repercussions will only boomerang back to you. If others do not appreciate you at this time, just realize that it is best if you continue working hard, doing the best you can until this combination of energies passes. This can be a stressful aspect but do not fret and let it get to you and upset your health. Guard against falls, bumps and bruises. Wait this aspect out and your energies and freedom to do the things you desire will return. In the meantime, work hard and stay optimistic. Express your frustrations in a cool, calm manner. Don't keep everything inside.";
            }

            else if (houseval == 3 || houseval == 11) {

                // The aspval 1 text here equals signval 1, houseval 3/11, aspval 3, another
                // swapped pair.
                if (aspval == 1)
                    dailyReading = "\tYou have great vitality and energy today. You know your goals, you have made your plans, now take charge. People in stations above you can be impressed now with the initiative you show. Actions speak louder than words, so get busy.";
                else if (aspval == 2)
                    dailyReading = "\tThis transit increases your enjoyment of the opposite sex. It is a good time to bond emotionally with others and to nurture and be nurtured. Changes can be made quickly and decisively. Call your mother and tell her you love her. Energetic emotional expression and heightened physical vitality are the influences today.";
                else if (aspval == 3)
                    dailyReading = "\tHigh energy is the keyword. An abundance of drive, initiative, and physical energy is available. The idea here is to be involved with something and get things done while the getting is good.";
                else if (aspval == 4)
                    dailyReading = "\tLots of mental energy is available today. Planning, decision making, and taking action are the keywords. Communication is spotlighted. Start reading that new book, make that telephone call, run those needed errands. Mental energy combines well with physical energy.";
                else if (aspval == 5)
                    dailyReading = "\tThis is considered a lucky transit. Speculation and taking risks now could prove fortunate. New business ventures and opportunities can succeed under this aspect. Physical activities are also favored at this time. Get out and do something.";
                else if (aspval == 6)
                    dailyReading = "\tHarmony in social activities is highlighted today. Activities with the opposite sex are enjoyable and rewarding. Romance is in your blood. Show someone you care for them. They will appreciate your sharing your feelings. Clean your house and do that redecorating you had planned. Make your surroundings more beautiful.";
                else if (aspval == 7)
                    dailyReading = "\tAction combined with self-discipline and perseverance are highlighted today. You have much stamina and can accomplish whatever you feel like doing. You are organized and systematic in your actions. Plan your future goals now and begin putting them into action. You are in control of your energy and your resources.";
            }

            else if (houseval == 4 || houseval == 10) {

                // aspval 1 here nearly equals signval 1, houseval 4/10, aspval 3. That version
                // ends with an extra sentence on ego conflicts, while this one stops at the quoted
                // saying, so the two strings differ.
                if (aspval == 1)
                    dailyReading = "\tYou are full of it today, high energy, force of will, and a dislike of any restraint. Slow down a little so you don't go flying off the handle. Physical, mental, and verbal confrontations are likely today, so stay in control. Don't speed today as the police may be watching you. Don't stay out in the sun too long. Your will is tested today and the universe wants to see if you can keep your head. As they say, 'Don't have a cow.'";
                else if (aspval == 2)
                    dailyReading = "\tYou may have a temper today and you may feel irritable. You may go looking for a fight, especially with women, the public, or your mother. Keep your cool. Your emotions are running high and trouble will follow if you give in to your feelings, or your hormones. You are likely to tick people off even if you don't realize it. You may feel as if people are out to get you today. This is probably more in your imagination than in reality. Slow down. Haste makes waste. Be careful around hot water or fire. Don't let your moodiness get the better of you.";
                else if (aspval == 3)
                    dailyReading = "\tHigh energy is the keynote of the day. But you are more likely to be headstrong and impulsive today, which could get you into trouble. You may feel restricted, but don't let this feeling get the better of you. Slow down, go get some exercise, and do your most important work when your hormones have slowed down a bit. Be careful around fire, sharp objects, and mechanical things. Don't push people around today. They are not receptive to your will. Avoid stress.";
                else if (aspval == 4)
                    dailyReading = "\tYou may have a big mouth today and it could get you into trouble. Take time to think before you speak so that you don't end up with hoof (foot) in mouth disease. You may feel rash and headstrong today. Control your impulsiveness and your nervous energy. Slow down, take a few deep breaths, and relax. Read a book, write a poem, and realize that you don't have to verbally abuse people to get them to see things your way. Don't go looking for trouble today. Trouble will find you quick enough. Watch your offhand remarks. You may bum more people out than you think. Be careful driving or working on machinery. Don't let little irritations get to you. Be tactful.";
                else if (aspval == 5)
                    dailyReading = "\tToday is not the day to gamble or to take chances. You may be feeling over-optimistic and that optimism is not warranted today. You may be inclined to promise more than you can deliver. Pull in your reins a little and don't expect too much. Stay in control of yourself and remember 'a man's got to know his limitations.' Work off extra energy safely through physical exercise. Put off business deals until this aspect is over. Then, review your plans to make sure every thing is on the up and up. Don't be rash as this could lead to accidents. Take your time and be patient. Control your impulsive spending.";
                else if (aspval == 6)
                    dailyReading = "\tYour involvement with the opposite sex today may not be as harmonious as you would like. There's just some sort of tension going on today between you and they. Take the time to give and take, to find some kind of balance. There may be some sort of love-hate emotion that is present today. It will pass, but as long as it seems to be present, just keep your cool and remember the Golden Rule. Focus on the needs of others today and forget your own needs. The problems today may come through your own selfishness, if you give in to it. Communicate. It might clear up any misunderstanding.";
                else if (aspval == 7)
                    dailyReading = "\tYou must control your feelings of resentment and anger today as these feelings may be stronger than usual. Watch yourself and be careful of falls, bruises, burns, and accidents. Be cautious and take things slow today. Stay alert and do not become careless. Stay focused and organized and do your duty. Don't rail against it. It will only make things worse. Today will pass and tomorrow will be brighter, so hang in there and stop worrying.";
            }

            else if (houseval == 5 || houseval == 9) {

                // aspval 1 matches signval 1, houseval 5/9, aspval 3. For this sign, every text in
                // the 5/9 group differs from its 3/11 counterpart, which the other signs mostly
                // share.
                if (aspval == 1)
                    dailyReading = "\tYou are bold, confident, and strong today. You feel like you own the world. Much can be accomplished today, if you apply yourself. You are vital and enthusiastic and there is no one who can rain on your parade today. Physical sports and exercise are excellent activities today.";
                else if (aspval == 2)
                    dailyReading = "\tYour emotional state should be very positive today. You feel good and vitality is high. You are charming and sexy and have a certain animal magnetism that others find appealing. Dealings with women and the public go smoothly at this time. Express yourself through some sort of emotional outlet or activity.";
                else if (aspval == 3)
                    dailyReading = "\tYou have a lot of energy today and it is a great day to get things done. People are receptive to your plans and ideas and they will work with you to help you accomplish your goals. Get as much done today as possible because the winds are blowing in your direction.";
                else if (aspval == 4)
                    dailyReading = "\tYou are sharp and alert today and your head is buzzing with fresh plans and ideas. Put your plans into action today as energy is high. Communications go smoothly as others are understanding you and are receptive to your thoughts. It's a great day to get some exercise and to run errands.";
                else if (aspval == 5)
                    dailyReading = "\tToday is the day to expand and set new plans into action. Broaden your horizons and don't limit your possibilities. Business ventures are favored, as is higher education, legal matters, spiritual endeavors and charitable pursuits. Luck is all around you today, but you have to make it happen. Don't just sit there waiting for it to come to you.";
                else if (aspval == 6)
                    dailyReading = "\tYou are charming and magnetic to the opposite sex. Social activities go well today and everyone you meet, you like. Others find beauty and harmony in you and you are on your best behavior. You relate beautifully to others. There is romance in the air and you're ready for it. Art, music, and anything uplifting is favored. Tell the one you love how you feel. Be romantic.";
                else if (aspval == 7)
                    dailyReading = "\tYou will have no problems today with work that is demanding or detailed. You are organized, deliberate, patient, exacting, attentive, and have plenty of stamina. This is a terrific day to do mundane, routine, or boring jobs as they won't seem quite so distasteful. Make the most of today and get plenty of things done.";
            }

        }

        else if (signval == 4) {

            // signval 4, houseval 1. aspval 1 repeats the signval 1, houseval 1, aspval 4 text.
            // aspval 3 is a close variant of the signval 3, houseval 1, aspval 4 text that drops
            // the opening words "Today is a good day to".
            if (houseval == 1) {

                if (aspval == 1)
                    dailyReading = "\tYou may feel like expressing yourself today through your thoughts and words. You feel a need to be heard, that you have something of importance to say. Say what is on your mind, but give equal time to others and listen to them. You might learn something new. Your thinking today should be sharp and focused.";
                else if (aspval == 2)
                    dailyReading = "\tYou will probably be expressing yourself emotionally today. If you are feeling upset, you may find difficulty in communicating with others if they don't share your mood. However, if you are feeling tranquil, you will be a very good listener because you will be able to empathize. Your focus is on those things that you share in common with others, such as your shared background and interests.";
                else if (aspval == 3)
                    dailyReading = "\tPour constructive energy and action into communication, writing, reading and anything of a mental nature. Do all your errands today. Your mind is active and it may be difficult at times to slow it down and relax. Your nerves are wound up and it may be necessary for you at some time today to force yourself to seek a quiet place and recoup your strength. Watch a tendency to argue with friends, display impatience, especially while driving, and to generally be on edge. Do not let your high energy level today cause you to become reckless or careless. Pay attention to the things you do and slow down a bit. Remember, discipline. You feel very self-assertive today. Do not let your ego ride roughshod over the people you deal with today. Control your temper AND your tongue. Avoid petty gossip and talking about people behind their backs.";
                else if (aspval == 4)
                    dailyReading = "\tYou are mentally sharp and alert now. Your curiosity is aroused regarding new ideas, unfamiliar facts and interesting concepts. Objectivity is strong and your thinking is not colored by emotional biases. Travel is likely.";
                else if (aspval == 5)
                    dailyReading = "\tBroaden your mental horizons today. Expand your consciousness by going to new places, both in thought and in person. Today is a good day to reconcile differences of opinions with others as both you and they are more tolerant of differing viewpoints. Legal activities as well as travel are favored today.";
                else if (aspval == 6)
                    dailyReading = "\tYour appreciation of beauty, art, music and poetry will be stimulated today. Pleasant conversation and harmony are the order of the day. Express your feelings to those close to you. Light mental pursuits bring enjoyment and happiness. Short trips go smoothly.";
                else if (aspval == 7)
                    dailyReading = "\tYour thinking today is likely to be focused, organized, deliberate, and perhaps profound. Along with this there may be a touch of depression. Try to lighten up a little and see that the world is not quite as bad as you can imagine. Focus on positive mental thoughts.";
            }

            else if (houseval == 7) {

                // houseval 7 for signval 4. Trace: getDailyReading(4, 7, 7) returns the text that
                // mentions Saturn and delays in mail and calls. Apart from aspval 1 and 3, these
                // texts match the 4/10 texts for this sign word for word.
                if (aspval == 1)
                    dailyReading = "\tProblems today could come by your being too forceful in getting others to see things your way. You may not be as receptive to listening to others' viewpoints as you are in espousing yours. Disputes can be avoided by listening more and talking less.";
                else if (aspval == 2)
                    dailyReading = "\tEmotions cloud your thinking today. It's difficult to be objective. You heart pulls you one way, but your head is telling you something else. Separate the facts from the feelings. Something unconscious may be seeking the light of reality. Watch out for indecisiveness and mental gymnastics.";
                else if (aspval == 3)
                    dailyReading = "\tThere is plenty of energy for thinking, reading, writing and speaking today. The trouble is that you may speak too much of your mind and others may not be receptive to your opinions today. Do not beat them over the head trying to get them to see your point of view. Listen to their point of view. You might learn something new and useful. Things will probably go better for you today if you listen more than talk. Be tolerant of others' beliefs and opinions. You can win new friends if you exercise that discipline. If you like to argue, then this is the day you may get your fill. Remember, you probably can't or won't change someone's mind, so apply your energy more constructively. Be careful while driving. Don't be in such a hurry to get where you are going or else you may become involved in an accident.";
                else if (aspval == 4)
                    dailyReading = "\tYou are mentally alive today. Your thinking may not be the clearest as you tend to vacillate between two sides of an issue. Your opinions and ideas might be challenged by others. Nervous tension and anxiety could affect you today.";
                else if (aspval == 5)
                    dailyReading = "\tYour judgment may not be perfect today. You may tend to exaggerate and promise more than you can deliver. You may likely bite off more than you can chew. Mental arrogance is possible. Be tolerant of others' viewpoints. Be careful with contracts and other legal issues. You may appear closed-minded, smug or self-righteous to others.";
                else if (aspval == 6)
                    dailyReading = "\tYou may experience difficulties in social or romantic communication today. Others are just not hearing what you are saying or else you just can't seem to find the right words to express your feelings. Mental discipline is not strong today. Poor judgment in spending habits is likely. Put off major decisions and purchases until this aspect is over.";
                else if (aspval == 7)
                    dailyReading = "\tYour thinking may be concentrated, obstructed, morose or limited today. Saturn has a way of throwing cold water and constraints on things. Depression is possible, but it will pass, so try to stay optimistic. There may be delays in mail or letters or phone calls. A negative mental outlook along with an unwillingness to accept the ideas of others is characteristic of this aspect. Don't be worried over a lack of inspiration. It won't last long. People will challenge your ideas.";
            }

            else if (houseval == 3 || houseval == 11) {

                // 3/11 group for signval 4. It is identical to the 5/9 group below except for
                // aspval 3.
                if (aspval == 1)
                    dailyReading = "\tYou can present important ideas today without fear of being misunderstood as this transit brings clear communications. Commercial transactions go well today as your thinking is clear and quick. All mental pursuits are favored today, especially those which allow you to be creative and self-expressive.";
                else if (aspval == 2)
                    dailyReading = "\tYour conscious mind is in tune with your subconscious mind and your thoughts and feelings are working together harmoniously. You can be very persuasive today in conversations with others. They are receptive to your opinions and can understand what you want to convey. You might be able to talk someone through an emotional problem.";
                else if (aspval == 3)
                    dailyReading = "\tLots of mental energy is available today. Planning, decision making, and taking action are the keywords. Communication is spotlighted. Start reading that new book, make that telephone call, run those needed errands. Mental energy combines well with physical energy.";
                else if (aspval == 4)
                    dailyReading = "\tYou are very sharp today. You feel like exploring new ideas and new ways of thinking about things. Conversations with others go smoothly and there is a harmonious give-and-take exchange between you and others. This is a good time to make plans and to travel.";
                else if (aspval == 5)
                    dailyReading = "\tYour mental judgment is excellent today. Plans you make are well thought out, broad, and focused on seeing both the details and the larger picture. Travel, both mental and physical should be rewarding today. Take care of all legal issues and contracts as the force is with you today. Make long range plans now.";
                else if (aspval == 6)
                    dailyReading = "\tThe pursuit of light pleasure gives happiness today. Spend time with friends in harmonious conversation. Go see a museum or go to an art gallery. Activities involving music are favored. Artistic stimulation of the mind is the keynote today.";
                else if (aspval == 7)
                    dailyReading = "\tYou have a keen eye for detail and a practical turn of mind today. Your thinking is deep, practical, organized, and deliberate. You are aware of every flaw in thought and material and your work today will be towards precision. Concentration is sharp and focused. Plans made today are well thought out and, because of this, will probably succeed.";
            }

            else if (houseval == 4 || houseval == 10) {

                // 4/10 group for signval 4. Its aspval 1 text equals signval 1's 4/10 aspval 4
                // text, including the closing "Don't be so critical."
                if (aspval == 1)
                    dailyReading = "\tProblems today could come by your being too forceful in getting others to see things your way. You may not be as receptive to listening to others' viewpoints as you are in espousing yours. Disputes can be avoided by listening more and talking less. Don't be so critical.";
                else if (aspval == 2)
                    dailyReading = "\tEmotions cloud your thinking today. It's difficult to be objective. You heart pulls you one way, but your head is telling you something else. Separate the facts from the feelings. Something unconscious may be seeking the light of reality. Watch out for indecisiveness and mental gymnastics.";
                else if (aspval == 3)
                    dailyReading = "\tYou may have a big mouth today and it could get you into trouble. Take time to think before you speak so that you don't end up with hoof (foot) in mouth disease. You may feel rash and headstrong today. Control your impulsiveness and your nervous energy. Slow down, take a few deep breaths, and relax. Read a book, write a poem, and realize that you don't have to verbally abuse people to get them to see things your way. Don't go looking for trouble today. Trouble will find you quick enough. Watch your offhand remarks. You may bum more people out than you think. Be careful driving or working on machinery. Don't let little irritations get to you. Be tactful.";
                else if (aspval == 4)
                    dailyReading = "\tYou are mentally alive today. Your thinking may not be the clearest as you tend to vacillate between two sides of an issue. Your opinions and ideas might be challenged by others. Nervous tension and anxiety could affect you today.";
                else if (aspval == 5)
                    dailyReading = "\tYour judgment may not be perfect today. You may tend to exaggerate and promise more than you can deliver. You may likely bite off more than you can chew. Mental arrogance is possible. Be tolerant of others' viewpoints. Be careful with contracts and other legal issues. You may appear closed-minded, smug or self-righteous to others.";
                else if (aspval == 6)
                    dailyReading = "\tYou may experience difficulties in social or romantic communication today. Others are just not hearing what you are saying or else you just can't seem to find the right words to express your feelings. Mental discipline is not strong today. Poor judgment in spending habits is likely. Put off major decisions and purchases until this aspect is over.";
                else if (aspval == 7)
                    dailyReading = "\tYour thinking may be concentrated, obstructed, morose or limited today. Saturn has a way of throwing cold water and constraints on things. Depression is possible, but it will pass, so try to stay optimistic. There may be delays in mail or letters or phone calls. A negative mental outlook along with an unwillingness to accept the ideas of others is characteristic of this aspect. Don't be worried over a lack of inspiration. It won't last long. People will challenge your ideas.";
            }

            else if (houseval == 5 || houseval == 9) {

                // 5/9 group for signval 4. Its aspval 3 text, about being sharp and alert with
                // fresh plans, is the same as signval 3, houseval 5/9, aspval 4.
                if (aspval == 1)
                    dailyReading = "\tYou can present important ideas today without fear of being misunderstood as this transit brings clear communications. Commercial transactions go well today as your thinking is clear and quick. All mental pursuits are favored today, especially those which allow you to be creative and self-expressive.";
                else if (aspval == 2)
                    dailyReading = "\tYour conscious mind is in tune with your subconscious mind and your thoughts and feelings are working together harmoniously. You can be very persuasive today in conversations with others. They are receptive to your opinions and can understand what you want to convey. You might be able to talk someone through an emotional problem.";
                else if (aspval == 3)
                    dailyReading = "\tYou are sharp and alert today and your head is buzzing with fresh plans and ideas. Put your plans into action today as energy is high. Communications go smoothly as others are understanding you and are receptive to your thoughts. It's a great day to get some exercise and to run errands.";
                else if (aspval == 4)
                    dailyReading = "\tYou are very sharp today. You feel like exploring new ideas and new ways of thinking about things. Conversations with others go smoothly and there is a harmonious give-and-take exchange between you and others. This is a good time to make plans and to travel.";
                else if (aspval == 5)
                    dailyReading = "\tYour mental judgment is excellent today. Plans you make are well thought out, broad, and focused on seeing both the details and the larger picture. Travel, both mental and physical should be rewarding today. Take care of all legal issues and contracts as the force is with you today. Make long range plans now.";
                else if (aspval == 6)
                    dailyReading = "\tThe pursuit of light pleasure gives happiness today. Spend time with friends in harmonious conversation. Go see a museum or go to an art gallery. Activities involving music are favored. Artistic stimulation of the mind is the keynote today.";
                else if (aspval == 7)
                    dailyReading = "\tYou have a keen eye for detail and a practical turn of mind today. Your thinking is deep, practical, organized, and deliberate. You are aware of every flaw in thought and material and your work today will be towards precision. Concentration is sharp and focused. Plans made today are well thought out and, because of this, will probably succeed.";
            }


        }

        else if (signval == 5) {


            // signval 5, houseval 1. aspval 1 equals signval 1's houseval 1, aspval 5 reading, and
            // aspval 3 equals signval 3's houseval 1, aspval 5 reading, following the swapped-pair
            // pattern.
            if (houseval == 1) {

                if (aspval == 1)
                    dailyReading = "\tYou should be feeling very well and alive today. This aspect gives generosity, vitality, and a desire to express and expand. Now is the time to broaden your horizons. You really like people today and have warm-hearted feelings about them. And they feel the same towards you. Consider new ideas and seek to widen your experiences. Guard against pride, over-optimism, self-indulgence and trying to take on too much.";
                else if (aspval == 2)
                    dailyReading = "\tYour home may become the center of educational, religious, or cultural activities now. This is a good time to make a move. Dealings with women and the public are harmonious and productive. Increased business and financial dealings are possible. It's a good time to expand assuming you have done the proper planning. On the negative side, you may be overly sentimental and overindulge in food and drink.";
                else if (aspval == 3)
                    dailyReading = "\tToday is a good day to put into action your plans for growth, education, and expansion. Start that new project, read that new book, take a calculated risk, put energy into that new business or investment venture. There is potential reward for taking a gamble. The biggest danger with this aspect is overconfidence. Don't bite off more than you can chew. Consider getting some physical exercise today if you have more energy than you know what to do with. Give some money or time to charity. You will be rewarded for your philanthropic and benevolent actions. Watch what you spend. Keep it in line with your budget. The secret is to do but not to overdo.";
                else if (aspval == 4)
                    dailyReading = "\tBroaden your mental horizons today. Expand your consciousness by going to new places, both in thought and in person. Today is a good day to reconcile differences of opinions with others as both you and they are more tolerant of differing viewpoints. Legal activities as well as travel are favored today.";
                else if (aspval == 5)
                    dailyReading = "\tYou are optimistic, confident, moral and interested in expansion and self-improvement today. Interest in cultural trends, religion, higher education, foreign travel, or law may surface. Watch for overextending yourself in commitments or overspending. Look for new opportunities to grow and expand your consciousness.";
                else if (aspval == 6)
                    dailyReading = "\tThis should be a very harmonious and easy going day for you. Your main objective should be to control over-indulging yourself with food and drink or with respect to spending money. You are likely to pamper yourself today. Just don't get carried away.";
                else if (aspval == 7)
                    dailyReading = "\tYou are serious minded and industrious with concern for long range goals and purposes. You feel a need to combine growth and expansion with prudence and good management. Make your practical affairs conform to your philosophic ideals. You exhibit sound financial management. This is a great time to handle all your business and legal affairs. Grow within your present boundaries.";
            }

            else if (houseval == 7) {

                // houseval 7 for signval 5. getDailyReading(5, 5, 7) returns the warning about
                // confusion over education, religion or money and about get-rich-quick schemes.
                // The aspval 6 text here has the same wording as the 4/10 aspval 6 text.
                if (aspval == 1)
                    dailyReading = "\tToday will be one of optimism and self-confidence. Your only danger is in becoming over-confident. Don't bite off more than you can chew. Watch the tendency towards self-aggrandizement, false pride, and over- indulgence in food and drink. Don't overspend.";
                else if (aspval == 2)
                    dailyReading = "\tUnrealistic optimism and financial extravagance are common under this aspect. Philosophical differences can arise with family members. Emotional biases can keep you from seeing the truth. Oversensitivity and excessive sentimentality can create friction in your relationships. Your judgment may be faulty in this time period. Overeating is common under this transit. Don't make promises you can't keep and do not allow others to become emotionally dependent on you.";
                else if (aspval == 3)
                    dailyReading = "\tYou may notice that you've overextended yourself regarding relationships with others. You may have promised more than you can deliver and now may be the time when people feel as if you've let them down. This is not the time to get involved in a risky business or investment opportunity. Pull in the reins a little and curb your desire to overspend. You must guard against overoptimism and overconfidence. The desire to take risks may be high today. If you choose that route, just remember that a little restraint can go a long way and may save you trouble and financial loss down the road. Go get some exercise and you will probably feel better.";
                else if (aspval == 4)
                    dailyReading = "\tYour judgment may not be perfect today. You may tend to exaggerate and promise more than you can deliver. You may likely bite off more than you can chew. Mental arrogance is possible. Be tolerant of others' viewpoints. Be careful with contracts and other legal issues. You may appear closed-minded, smug or self-righteous to others.";
                else if (aspval == 5)
                    dailyReading = "\tThere may be confusion and conflicts over educational, religious, cultural, or financial matters. Get rich quick schemes should be avoided now. There may be laziness and hypocrisy. Useless, nonproductive travel can dissipate time and money. There is a tendency to be overconfident and overindulgent. Don't bite off more than you can chew and don't make promises you can't keep.";
                else if (aspval == 6)
                    dailyReading = "\tThis should be a very harmonious and easy going day for you. Your main objective is to control over-indulging yourself with food and drink or on spending money. You are likely to pamper yourself today. Just don't get carried away.";
                else if (aspval == 7)
                    dailyReading = "\tLegal, business and professional difficulties and delays may arise during this transit. Your timing is off now. Do not make important changes at this time. Be cautious with respect to business expansion. There can be conflicts between professional and family obligations. There may be a moral crisis of some sort. You swing between optimism and pessimism. Past mistakes may come to light now and cause you trouble.";
            }

            else if (houseval == 3 || houseval == 11) {

                // 3/11 group for signval 5. Its aspval 7 text differs from the 5/9 version only in
                // the spacing of "serious-minded", so a search for that exact word finds only the
                // 5/9 copy.
                if (aspval == 1)
                    dailyReading = "\tToday should be a fortunate day for you. Your confidence and optimism are high. Today is a good day to put plans into action and to participate in group activities. Expand your horizons and pick up something new to learn. It's a good time to grow, to be generous and caring, and to reach out and make others happy. Ask your boss for a raise as those in authority are likely to be receptive today.";
                else if (aspval == 2)
                    dailyReading = "\tYou are feeling kind, considerate and cooperative in all personal relationships, especially with your family. You have an upbeat emotional outlook and feelings from the past are enjoyable and pleasant. Business activities related to food, domestic products or services, and real estate go smoothly. Dealings with women and the general public are productive.";
                else if (aspval == 3)
                    dailyReading = "\tThis is considered a lucky transit. Speculation and taking risks now could prove fortunate. New business ventures and opportunities can succeed under this aspect. Physical activities are also favored at this time. Get out and do something.";
                else if (aspval == 4)
                    dailyReading = "\tYour mental judgment is excellent today. Plans you make are well thought out, broad, and focused on seeing both the details and the larger picture. Travel, both mental and physical should be rewarding today. Take care of all legal issues and contracts as the force is with you today. Make long range plans now.";
                else if (aspval == 5)
                    dailyReading = "\tBenefits can be gained through education, philosophy, legal dealings, religion, travel or cultural expansion. This is a good time to expand into new areas for added personal growth. Finances can increase.";
                else if (aspval == 6)
                    dailyReading = "\tPeace and harmony should be yours today. People love you and you love them. You will go out of your way to help others today because you are full of friendliness and you want to see others happy. Financial transactions go smoothly today and you seem to attract money or material possessions. Relationships are warm and there is love in the air.";
                else if (aspval == 7)
                    dailyReading = "\tProgress can be made in business and professional affairs, especially regarding law, politics, education, religion, and travel. A certain seriousness toward career and life direction is evident. Organized expansion into new areas can further your goals. You have a serious- minded, responsible attitude toward achieving your long-range goals.";
            }

            else if (houseval == 4 || houseval == 10) {

                // 4/10 group for signval 5. aspval 2, 4, 6 and 7 equal the houseval 7 texts for
                // this sign; aspval 1, 3 and 5 differ.
                if (aspval == 1)
                    dailyReading = "\tToday will be one of optimism and self-confidence. Your only danger is in becoming over-confident. Don't bite off more than you can chew. Watch the tendency towards self-aggrandizement, false pride, and over- indulgence with food and drink. Don't overspend, as you are likely to feel extravagant today.";
                else if (aspval == 2)
                    dailyReading = "\tUnrealistic optimism and financial extravagance are common under this aspect. Philosophical differences can arise with family members. Emotional biases can keep you from seeing the truth. Oversensitivity and excessive sentimentality can create friction in your relationships. Your judgment may be faulty in this time period. Overeating is common under this transit. Don't make promises you can't keep and do not allow others to become emotionally dependent on you.";
                else if (aspval == 3)
                    dailyReading = "\tToday is not the day to gamble or to take chances. You may be feeling over-optimistic and that optimism is not warranted today. You may be inclined to promise more than you can deliver. Pull in your reins a little and don't expect too much. Stay in control of yourself and remember 'a man's got to know his limitations.' Work off extra energy safely through physical exercise. Put off business deals until this aspect is over. Then, review your plans to make sure every thing is on the up and up. Don't be rash as this could lead to accidents. Take your time and be patient. Control your impulsive spending.";
                else if (aspval == 4)
                    dailyReading = "\tYour judgment may not be perfect today. You may tend to exaggerate and promise more than you can deliver. You may likely bite off more than you can chew. Mental arrogance is possible. Be tolerant of others' viewpoints. Be careful with contracts and other legal issues. You may appear closed-minded, smug or self-righteous to others.";
                else if (aspval == 5)
                    dailyReading = "\tThis transit brings a tendency to overdo. You will be inclined to take on more than you can handle, promising more of your time than you have available, and you will probably spend too much. If you take great pains to keep everything you do in proportion, this can be a successful time for you because your optimism is running high.";
                else if (aspval == 6)
                    dailyReading = "\tThis should be a very harmonious and easy going day for you. Your main objective is to control over-indulging yourself with food and drink or on spending money. You are likely to pamper yourself today. Just don't get carried away.";
                else if (aspval == 7)
                    dailyReading = "\tLegal, business and professional difficulties and delays may arise during this transit. Your timing is off now. Do not make important changes at this time. Be cautious with respect to business expansion. There can be conflicts between professional and family obligations. There may be a moral crisis of some sort. You swing between optimism and pessimism. Past mistakes may come to light now and cause you trouble.";
            }

            else if (houseval == 5 || houseval == 9) {

                // 5/9 group for signval 5. Its aspval 3 text is the signval 3, houseval 5/9,
                // aspval 5 reading.
                if (aspval == 1)
                    dailyReading = "\tToday should be a fortunate day for you. Your confidence and optimism are high. Today is a good day to put plans into action and to participate in group activities. Expand your horizons and pick up something new to learn. It's a good time to grow, to be generous and caring, and to reach out and make others happy. Ask your boss for a raise as those in authority are likely to be receptive today.";
                else if (aspval == 2)
                    dailyReading = "\tYou are feeling kind, considerate and cooperative in all personal relationships, especially with your family. You have an upbeat emotional outlook and feelings from the past are enjoyable and pleasant. Business activities related to food, domestic products or services, and real estate go smoothly. Dealings with women and the general public are productive.";
                else if (aspval == 3)
                    dailyReading = "\tToday is the day to expand and set new plans into action. Broaden your horizons and don't limit your possibilities. Business ventures are favored, as is higher education, legal matters, spiritual endeavors and charitable pursuits. Luck is all around you today, but you have to make it happen. Don't just sit there waiting for it to come to you.";
                else if (aspval == 4)
                    dailyReading = "\tYour mental judgment is excellent today. Plans you make are well thought out, broad, and focused on seeing both the details and the larger picture. Travel, both mental and physical should be rewarding today. Take care of all legal issues and contracts as the force is with you today. Make long range plans now.";
                else if (aspval == 5)
                    dailyReading = "\tBenefits can be gained through education, philosophy, legal dealings, religion, travel or cultural expansion. This is a good time to expand into new areas for added personal growth. Finances can increase.";
                else if (aspval == 6)
                    dailyReading = "\tPeace and harmony should be yours today. People love you and you love them. You will go out of your way to help others today because you are full of friendliness and you want to see others happy. Financial transactions go smoothly today and you seem to attract money or material possessions. Relationships are warm and there is love in the air.";
                else if (aspval == 7)
                    dailyReading = "\tProgress can be made in business and professional affairs, especially regarding law, politics, education, religion, and travel. A certain seriousness toward career and life direction is evident. Organized expansion into new areas can further your goals. You have a serious-minded, responsible attitude toward achieving your long-range goals.";
            }


        }

        else if (signval == 6) {


            // signval 6, the last sign tested; a higher signval passes it and gets the tab. For
            // aspval 1, 3 and 4 these texts repeat the signval 1, 3 and 4 houseval 1 texts for
            // aspval 6.
            if (houseval == 1) {

                if (aspval == 1)
                    dailyReading = "\tToday is a good day to express yourself through creative and artistic endeavors. You appreciate art and beauty more than usual today. You have a desire to be with people you like. Your natural warmth and friendliness really manifest themselves today. Watch for feelings of extravagance, self-indulgence, and self-love. Do not dissipate yourself in the pursuit of pleasure.";
                else if (aspval == 2)
                    dailyReading = "\tYou should feel good today because your feelings and emotions are harmonious and in balance. You see and express the beauty around you and it makes you feel well. Relations with others including your family are likely to be warm and pleasant. You may have a tendency towards over-indulgence, laziness or over-sensitivity or sentimentality. Watch that sweet tooth and curb your appetite.";
                else if (aspval == 3)
                    dailyReading = "\tThere is a desire for love, beauty, relationships, and things that feel good. Desire is strong today and this includes the desire for the opposite sex. Be considerate of others today as you may express yourself too strongly. Use your creative energies and get involved with the arts, music or the theater. How about making a special meal for your significant other? Watch your spending today as you may feel tempted to overindulge and be too extravagant. Curb your potential for eating too much rich, sweet, or spicy food. Moderation is the key. Be refined and charming around women. Do not get involved in petty gossip or in competition with the women you know. Have fun at a social gathering, but remember, don't come on too strong or let your opinion of yourself swell so as to become overbearing and obnoxious.";
                else if (aspval == 4)
                    dailyReading = "\tYour appreciation of beauty, art, music and poetry will be stimulated today. Pleasant conversation and harmony are the order of the day. Express your feelings to those close to you. Light mental pursuits bring enjoyment and happiness. Short trips go smoothly.";
                else if (aspval == 5)
                    dailyReading = "\tThis should be a very harmonious and easy going day for you. Your main objective should be to control overindulging yourself in food and drink or with respect to spending money. You are likely to pamper yourself today. Just don't get carried away.";
                else if (aspval == 6)
                    dailyReading = "\tThis transit signifies new beginnings, especially in matters of love and beauty. Even long-standing relationships may undergo a revitalization at this time. In addition, you may want to buy something new today, a piece of artwork, some clothing, music or a work of literature, anything as long as it appeals to your sense of beauty.";
                else if (aspval == 7)
                    dailyReading = "\tYou may feel depressed today regarding your relationships with other people. If you are feeling unloved or unlovable, remember that you first have to give love before you can get love. And not the selfish kind of love that asks for something in return. Trust yourself and take steps today to see the good in you. If you cannot value yourself, how do you expect others to value you? Coldness in love affairs is possible today, but the effects of this aspect do not last long.";
            }

            else if (houseval == 7) {

                // houseval 7 for signval 6. Trace: getDailyReading(6, 7, 7) returns the
                // feeling-very-unloved reading, which is also the 4/10 aspval 7 text.
                if (aspval == 1)
                    dailyReading = "\tLack of emotional sensitivity today can lead to emotional difficulties with those closest to you. Try to understand others' feelings before you inject your large ego into the situation. You have the opportunity to learn something of value about yourself through your relationships with others. Use these opportunities to grow. Avoid self-indulgence and laziness.";
                else if (aspval == 2)
                    dailyReading = "\tYou may feel unloved, misunderstood, and unattractive today. This is more your perception than reality. Be careful of being too sensitive in emotional matters today. Watch the tendency to be overprotective of family and loved ones. Watch what you eat. You have the tendency today to be self-indulgent, lazy, hypersensitive, spendthrifty and extravagant. You and your mother may have problems between you.";
                else if (aspval == 3)
                    dailyReading = "\tYou may rub the opposite sex the wrong way today. Little things you do may irritate them and you may come across as being rather boorish and uncouth. Not meaning any deliberate irritation, you may just come across in that manner. Perhaps you are hot and they are cold. Perhaps you are in the mood and they are not. Or vice versa. You and the people around you, especially those close to you, just don't seem to be on the same page. This will pass rather quickly. Being tender rather than aggressive can assuage the antagonisms. Try a little romance instead of brute force. Express your feminine side rather than your masculine side.";
                else if (aspval == 4)
                    dailyReading = "\tYou may experience difficulties in social or romantic communication today. Others are just not hearing what you are saying or else you just can't seem to find the right words to express your feelings. Mental discipline is not strong today. Poor judgment in spending habits is likely. Put off major decisions and purchases until this aspect is over.";
                else if (aspval == 5)
                    dailyReading = "\tYou will probably overindulge yourself today, with regrets later. This is true both with eating and spending. A distinct laziness may overcome you and you will want to be pampered. Self-discipline is needed in order to avoid trouble now or later. Others may think you are too spoiled. Don't procrastinate.";
                else if (aspval == 6)
                    dailyReading = "\tYou are probably feeling rather self-indulgent at the moment and you probably won't get any real work done today. Watch your spending habits a little more carefully under this transit, as you will tend to spend too much. In addition, you have a tendency to give in at this time rather than fight against the flow. Don't conclude any contractual obligations under this transit, as you won't be satisfied with the results later.";
                else if (aspval == 7)
                    dailyReading = "\tYou may feel very unloved. You may see people as cold and calculating. People's lack of sympathy may depress you to the bone today. Social, financial, and romantic problems and disappointments characterize this transit. Selfishness and a lack of consideration are probably the reasons. You reap what you sow and now is a good time to analyze yourself and your relationships. There may be difficulties and delays with respect to women in general.";
            }

            else if (houseval == 3 || houseval == 11) {

                // 3/11 group for signval 6. getDailyReading(6, 6, 11) returns the relaxed,
                // enjoy-yourself reading, while the 5/9 group gives a different aspval 6 text.
                if (aspval == 1)
                    dailyReading = "\tThis is a transit of attraction and warmth. People reach out to you and you to them because much harmony and love exists between you. People see you as real and naturally friendly, therefore they want to help you in your endeavors. Financial activities are favored today, as are the arts, and music.";
                else if (aspval == 2)
                    dailyReading = "\tRelationships with female friends and relatives go well today. Domestic harmony and consideration for the needs and feelings of others hold sway today. Do some cooking, decorating or home entertaining. Dealings in real estate or with the general public should be harmonious.";
                else if (aspval == 3)
                    dailyReading = "\tHarmony in social activities is highlighted today. Activities with the opposite sex are enjoyable and rewarding. Romance is in your blood. Show someone you care for them. They will appreciate your sharing your feelings. Clean your house and do that redecorating you had planned. Make your surroundings more beautiful.";
                else if (aspval == 4)
                    dailyReading = "\tThe pursuit of light pleasure gives happiness today. Spend time with friends in harmonious conversation. Go see a museum or go to an art gallery. Activities involving music are favored. Artistic stimulation of the mind is the keynote today.";
                else if (aspval == 5)
                    dailyReading = "\tPeace and harmony should be yours today. People love you and you love them. You will go out of your way to help others today because you are full of friendliness and you want to see others happy. Financial transactions go smoothly today and you seem to attract money or material possessions. Relationships are warm and there is love in the air.";
                else if (aspval == 6)
                    dailyReading = "\tToday you are feeling relaxed and simply enjoying yourself. You would probably prefer just to ease the day away, but if you must work, you will do so willingly and cheerfully. Business transactions are in your favor at this time and everything is moving along just as it should.";
                else if (aspval == 7)
                    dailyReading = "\tYou may develop ideas for organizing business, financial, or personal affairs under this transit. You will feel reserved, controlled, and disciplined in any endeavor relating to relationship, beauty, art or music. This is a good time to start a new partnership, perhaps with someone older. Public relations and legal work should go smoothly.";
            }

            else if (houseval == 4 || houseval == 10) {

                // 4/10 group for signval 6. aspval 1 adds "Don't overeat." to the houseval 7
                // wording; aspval 2, 4, 5, 6 and 7 match houseval 7 exactly.
                if (aspval == 1)
                    dailyReading = "\tLack of emotional sensitivity today can lead to emotional difficulties with those closest to you. Try to understand others' feelings before you inject your large ego into the situation. You have the opportunity to learn something of value about yourself through your relationships with others. Use these opportunities to grow. Avoid self-indulgence and laziness. Don't overeat.";
                else if (aspval == 2)
                    dailyReading = "\tYou may feel unloved, misunderstood, and unattractive today. This is more your perception than reality. Be careful of being too sensitive in emotional matters today. Watch the tendency to be overprotective of family and loved ones. Watch what you eat. You have the tendency today to be self-indulgent, lazy, hypersensitive, spendthrifty and extravagant. You and your mother may have problems between you.";
                else if (aspval == 3)
                    dailyReading = "\tYour involvement with the opposite sex today may not be as harmonious as you would like. There's just some sort of tension going on today between you and they. Take the time to give and take, to find some kind of balance. There may be some sort of love-hate emotion that is present today. It will pass, but as long as it seems to be present, just keep your cool and remember the Golden Rule. Focus on the needs of others today and forget your own needs. The problems today may come through your own selfishness, if you give in to it. Communicate. It might clear up any misunderstanding.";
                else if (aspval == 4)
                    dailyReading = "\tYou may experience difficulties in social or romantic communication today. Others are just not hearing what you are saying or else you just can't seem to find the right words to express your feelings. Mental discipline is not strong today. Poor judgment in spending habits is likely. Put off major decisions and purchases until this aspect is over.";
                else if (aspval == 5)
                    dailyReading = "\tYou will probably overindulge yourself today, with regrets later. This is true both with eating and spending. A distinct laziness may overcome you and you will want to be pampered. Self-discipline is needed in order to avoid trouble now or later. Others may think you are too spoiled. Don't procrastinate.";
                else if (aspval == 6)
                    dailyReading = "\tYou are probably feeling rather self-indulgent at the moment and you probably won't get any real work done today. Watch your spending habits a little more carefully under this transit, as you will tend to spend too much. In addition, you have a tendency to give in at this time rather than fight against the flow. Don't conclude any contractual obligations under this transit, as you won't be satisfied with the results later.";
                else if (aspval == 7)
                    dailyReading = "\tYou may feel very unloved. You may see people as cold and calculating. People's lack of sympathy may depress you to the bone today. Social, financial, and romantic problems and disappointments characterize this transit. Selfishness and a lack of consideration are probably the reasons. You reap what you sow and now is a good time to analyze yourself and your relationships. There may be difficulties and delays with respect to women in general.";
            }

            else if (houseval == 5 || houseval == 9) {

                // 5/9 group for signval 6. Its aspval 6 reading, the one that names Venus drawing
                // money and people to it, is unique to this group. aspval 1 here adds the
                // self-indulgence caution that the 3/11 version lacks.
                if (aspval == 1)
                    dailyReading = "\tThis is a transit of attraction and warmth. People reach out to you and you to them because much harmony and love exists between you. People see you as real and naturally friendly, therefore they want to help you in your endeavors. Financial activities are favored today, as are the arts, and music. The words of caution today are avoid self- indulgence and laziness.";
                else if (aspval == 2)
                    dailyReading = "\tRelationships with female friends and relatives go well today. Domestic harmony and consideration for the needs and feelings of others hold sway today. Do some cooking, decorating or home entertaining. Dealings in real estate or with the general public should be harmonious.";
                else if (aspval == 3)
                    dailyReading = "\tYou are charming and magnetic to the opposite sex. Social activities go well today and everyone you meet, you like. Others find beauty and harmony in you and you are on your best behavior. You relate beautifully to others. There is romance in the air and you're ready for it. Art, music, and anything uplifting is favored. Tell the one you love how you feel. Be romantic.";
                else if (aspval == 4)
                    dailyReading = "\tThe pursuit of light pleasure gives happiness today. Spend time with friends in harmonious conversation. Go see a museum or go to an art gallery. Activities involving music are favored. Artistic stimulation of the mind is the keynote today.";
                else if (aspval == 5)
                    dailyReading = "\tPeace and harmony should be yours today. People love you and you love them. You will go out of your way to help others today because you are full of friendliness and you want to see others happy. Financial transactions go smoothly today and you seem to attract money or material possessions. Relationships are warm and there is love in the air.";
                else if (aspval == 6)
                    dailyReading = "\tThis transit is known for being quite lucky as Venus tends to draw things to it such as money, fortunate circumstances, people and objects of beauty. If you are willing to relax today and just let life flow to you as it will, you could be in for excellent opportunities. You might spend a romantic evening with someone special.";
                else if (aspval == 7)
                    dailyReading = "\tYou may develop ideas for organizing business, financial, or personal affairs under this transit. You will feel reserved, controlled, and disciplined in any endeavor relating to relationship, beauty, art or music. This is a good time to start a new partnership, perhaps with someone older. Public relations and legal work should go smoothly.";
            }


        }

        // Single return after all the nesting; any unmatched combination reaches it still holding
        // the tab.
        return dailyReading;
    }

}
