package ace.astrosoft_english_;

import android.app.Activity;

/**
 * Declared abstract, so it is never started on its own; only subclasses inherit getDailyReading,
 * and the method reads no instance state.
 */
public abstract class AstroReadingActivity extends Activity {

    // Looks up the reading text for the given sign, aspect and house values;
    // a lone tab is returned when no text matches the combination.
    public String getDailyReading (int signval, int aspval, int houseval){

        // This tab is the fallback result, and every matched reading also starts with a tab.
        // Callers always get a non-null string beginning with a tab. Callers that test for "no
        // reading" must compare against "\t", not against an empty string or null.
        String dailyReading = "\t";
        // Only signval 1, 3, 4, 5 and 6 have readings. Any other value, including 2, 0, negatives
        // and values above 6, skips every branch and returns the lone tab.
        if (signval == 1) {

            // In each sign block only houseval 1, 3, 4, 5, 7, 9, 10 and 11 match. Values 2, 6, 8,
            // 12 and anything outside 1 to 12 fall through to the tab. For example, signval 1 with
            // houseval 6 and aspval 3 returns "\t".
            if (houseval == 1) {

                // aspval must be 1 to 7 in every house block. Any other value leaves the tab in
                // place even when sign and house match.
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


                // Several texts here are the same strings used under houseval 4 or 10 for this
                // sign. Editing one copy does not change the other.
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

                // Houses 3 and 11 share one set of texts for this sign, so both values always give
                // the same reading.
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

                // Houses 4 and 10 share one set of texts. Some entries differ from the houseval 7
                // block only by an added closing sentence.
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

                // Houses 5 and 9 share texts. Most match the 3/11 block except aspval 3 and the
                // extended aspval 6 text.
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


            // This sign block has the same house grouping as signval 1: 1, 7, 3/11, 4/10 and 5/9.
            if (houseval == 1) {

                // The aspval 1 text here is the same string as signval 1, houseval 1, aspval 3.
                // Readings mirror each other across sign and aspect, and each copy is a separate
                // literal.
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

                // The aspval 1 text repeats signval 1, houseval 7, aspval 3.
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

                // The aspval 1 text repeats signval 1, houseval 3/11, aspval 3.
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

                // The aspval 1 text is signval 1, houseval 4/10, aspval 3 with its last sentence
                // removed. The mirrored copies are not identical.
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

                // The aspval 1 text repeats signval 1, houseval 5/9, aspval 3.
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

            // This block uses the same five house groupings. Houses 2, 6, 8 and 12 still return
            // the tab.
            if (houseval == 1) {

                // The aspval 1 text repeats signval 1, houseval 1, aspval 4.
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

                // The aspval 1 text repeats signval 1, houseval 7, aspval 4.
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

                // The aspval 1 text repeats signval 1, houseval 3/11, aspval 4.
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

                // Apart from aspval 3, this block's texts match the houseval 7 block for this
                // sign. Edits need to be made in both.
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

                // Apart from aspval 3, this block's texts match the 3/11 block for this sign.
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


            // This block uses the same house groupings as the other signs.
            if (houseval == 1) {

                // The aspval 1 text repeats signval 1, houseval 1, aspval 5.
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

                // The aspval 1 text repeats signval 1, houseval 7, aspval 5.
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

                // The aspval 1 text repeats signval 1, houseval 3/11, aspval 5.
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

                // The aspval 6 and aspval 7 texts here are the same strings as in the houseval 7
                // block for this sign.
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

                // Apart from aspval 3, this block's texts match the 3/11 block for this sign.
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


            // signval 6 is the last sign with readings. Any higher value gets the tab.
            if (houseval == 1) {

                // The aspval 1 text repeats signval 1, houseval 1, aspval 6.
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

                // The aspval 1 text repeats signval 1, houseval 7, aspval 6.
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

                // The aspval 1 text repeats signval 1, houseval 3/11, aspval 6.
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

                // Apart from aspval 1 and aspval 3, this block's texts match the houseval 7 block
                // for this sign.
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

                // The aspval 1 text repeats signval 1, houseval 5/9, aspval 6.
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

        // Exactly one assignment at most runs before this point. With no match, the tab from
        // initialisation is returned unchanged.
        return dailyReading;
    }

}
